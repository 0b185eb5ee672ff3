package app.ai.upscale

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs a loading block in an owner's lifecycle scope: once when made, and again from the start on
 * each [refresh], which first cancels a run still going. Runs end when the owner is destroyed.
 */
class ReaderHelper(
    private val owner: LifecycleOwner,
    private val block: suspend CoroutineScope.() -> Any?,
) {
    private var job: Job? = null

    init {
        start()
    }

    /** Cancels the current run, if any, and runs the block again. */
    fun refresh() {
        job?.cancel()
        start()
    }

    private fun start() {
        job = owner.lifecycleScope.launch { block() }
    }
}

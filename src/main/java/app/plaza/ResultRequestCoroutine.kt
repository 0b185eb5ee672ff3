package app.plaza

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The retry of a [ResultCallback] screen: makes [viewModel]'s request again ([force]: also while
 * one runs) and tells a failure in a toast on [context].
 */
class ResultRequestCoroutine(
    private val viewModel: ResultViewModel,
    private val force: Boolean,
    private val context: Context,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        val error = viewModel.request(force) ?: return
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
    }
}

package request

import android.view.View
import delegate.RequestDelegate
import dispose.RefHolder
import kotlinx.coroutines.Job

/**
 * Keeps the request that runs for one target: a new request cancels the one before it, except a
 * restart on the main thread, which takes over the current disposable.
 */
class RequestManager(@JvmField val view: View) {
    @JvmField
    val lock = Any()

    @JvmField
    var currentDisposable: RefHolder? = null

    @JvmField
    var currentJob: Job? = null

    @JvmField
    var isRestart = false

    /** The delegate of the request that runs for the view now; a new one detaches it. */
    @JvmField
    var currentDelegate: RequestDelegate? = null
}

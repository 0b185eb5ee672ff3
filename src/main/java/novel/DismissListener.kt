package novel

import android.content.DialogInterface
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** The export format dialog closed without a choice: null resumes [continuation] if it still waits. */
class DismissListener(private val continuation: CancellableContinuation<*>) : DialogInterface.OnDismissListener {
    @Suppress("UNCHECKED_CAST")
    override fun onDismiss(dialog: DialogInterface) {
        val cont = continuation as CancellableContinuation<Any?>
        if (cont.isActive) cont.resume(null)
    }
}

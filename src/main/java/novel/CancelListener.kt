package novel

import android.content.DialogInterface
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** The cancel button of the export format dialog: no format (null) resumes [continuation]. */
class CancelListener(private val continuation: CancellableContinuation<*>) : DialogInterface.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(dialog: DialogInterface, which: Int) {
        val cont = continuation as CancellableContinuation<Any?>
        if (cont.isActive) cont.resume(null)
        dialog.dismiss()
    }
}

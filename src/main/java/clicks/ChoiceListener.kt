package clicks

import android.content.DialogInterface
import app.download.format.DownloadFormat
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** An item picked in a choice dialog; kind 2: the export format of that index resumes [continuation]. */
class ChoiceListener(private val kind: Int, private val continuation: CancellableContinuation<*>) :
    DialogInterface.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            2 -> {
                val cont = continuation as CancellableContinuation<DownloadFormat?>
                if (cont.isActive) cont.resume(DownloadFormat.values().getOrNull(which))
                dialog.dismiss()
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}

package app.status

import android.content.Context
import app.ixvero.Downloading
import app.ixvero.IxveRoPrepDialog

/**
 * Download progress (bytes read, total) of a model, by [kind]; kind 2 shows it on [dialog]'s row
 * ([ctd]: the detector's, else the OCR model's), at most every 200 ms.
 */
class ModelProgressCallback(
    private val kind: Int,
    private val dialog: IxveRoPrepDialog,
    private val context: Context,
    private val ctd: Boolean,
) : (Any?, Any?) -> Any? {

    private var last = 0L

    override fun invoke(done: Any?, total: Any?): Any? {
        val now = System.currentTimeMillis()
        if (now - last >= 200L) {
            last = now
            dialog.view?.post {
                if (dialog.binding != null) dialog.bindModelStatus(context, ctd, Downloading(done as Long, total as Long))
            }
        }
        return Unit
    }
}

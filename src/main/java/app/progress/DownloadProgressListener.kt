package app.progress

import android.content.Context
import app.ixvero.IxveRoPrepDialog
import app.ixvero.ModelState

/** Shows on [dialog]'s row ([ctd]: the detector's, else the OCR model's) that a model file is being imported. */
class DownloadProgressListener(
    private val dialog: IxveRoPrepDialog,
    private val context: Context,
    private val ctd: Boolean,
) : () -> Unit {
    override fun invoke() {
        dialog.view?.post {
            if (dialog.binding != null) dialog.bindModelStatus(context, ctd, ModelState.IMPORTING)
        }
    }
}

package app.errors

import android.content.Context
import app.ixvero.IxveRoPrepDialog
import app.network.base.FeedLambda

/** Shows the outcome of a model import on [dialog]'s row ([ctd]: the detector's, else the OCR model's). */
class DownloadErrorListener(
    private val dialog: IxveRoPrepDialog,
    private val context: Context,
    private val ctd: Boolean,
) {
    /** The import's outcome, as the first-commit [FeedLambda] (kind 2) shows it on the dialog. */
    fun setResult(success: Boolean) {
        FeedLambda(dialog, context, ctd).invoke(success)
    }
}

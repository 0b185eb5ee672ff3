package app.selvivo

import android.content.Context
import app.ixvero.CtdModel
import app.ixvero.IxveRoPrepDialog
import app.ixvero.OcrModel
import app.ixvero.OcrStore
import app.ixvero.ProfileEditFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Download blocks by [kind]; kind 15 is the prep dialog's primary action: the detector and the OCR
 * model are fetched where missing; with both ready the dialog hands on to its job and closes,
 * otherwise its button offers a retry.
 */
class ModelDownloadBlock(
    private val dialog: IxveRoPrepDialog,
    private val context: Context,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val b = dialog.binding ?: return
        b.btnPrimary.isClickable = false
        b.btnPrimary.alpha = 0.5f
        val ctd = IxveRoPrepDialog.ensureModelsReady(dialog, context, true, ProfileEditFragment, CtdModel.CTD_BASE)
        val ocr = IxveRoPrepDialog.ensureModelsReady(dialog, context, false, OcrStore, OcrModel.MANGA_OCR_BASE)
        if (dialog.binding == null) return
        if (ctd && ocr) {
            dialog.ctdJob?.invoke()
            dialog.dismiss()
        } else {
            IxveRoPrepDialog.showRetryButton(dialog)
        }
    }
}

package app.errors

import android.content.Context
import android.widget.Toast
import app.ixvero.IxveRoPrepDialog
import app.ixvero.ModelState
import ceui.pixiv.pshaft.R

/** Shows the outcome of a model import on [dialog]'s row ([ctd]: the detector's, else the OCR model's). */
class DownloadErrorListener(
    private val dialog: IxveRoPrepDialog,
    private val context: Context,
    private val ctd: Boolean,
) {
    fun setResult(success: Boolean) {
        dialog.busy = false
        val binding = dialog.binding ?: return
        dialog.bindModelStatus(context, ctd, if (success) ModelState.READY else ModelState.FAILED)
        binding.btnPrimary.text = dialog.getString(
            if (!success) R.string.manga_translate_prep_cta_retry
            else if (dialog.areModelsInstalled(context)) R.string.manga_translate_prep_cta_ready
            else R.string.manga_translate_prep_cta
        )
        Toast.makeText(
            context,
            if (success) R.string.model_download_import_success else R.string.model_download_import_invalid,
            Toast.LENGTH_SHORT,
        ).show()
    }
}

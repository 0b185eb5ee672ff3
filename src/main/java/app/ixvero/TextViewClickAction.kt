package app.ixvero

import android.view.View

/**
 * Click handler for the dialog's text links; [mode] selects the action.
 */
internal class TextViewClickAction(
    private val owner: IxveRoPrepDialog,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(textView: View) {
        // Mode 0 ("later") closes the dialog, mode 1 imports the detector model from a file, and
        // any other value the OCR model.
        when (mode) {
            0 -> owner.dismiss()
            1 -> owner.requestDownload(true)
            else -> owner.requestDownload(false)
        }
    }
}

package app.ixvero

import android.widget.TextView

/**
 * Click handler for the dialog's text links; [mode] selects the action.
 */
internal class TextViewClickAction(
    private val owner: IxveRoPrepDialog,
    private val mode: Int
) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        // Mode 0 opens the link, mode 1 selects true, and any other value selects false.
        when (mode) {
            0 -> owner.onLinkClicked()
            1 -> owner.onModeSelected(true)
            else -> owner.onModeSelected(false)
        }
    }
}

package widgets

import android.widget.TextView

/**
 * A text panel that shows a spinner of ten frames while [running] and no [result] has arrived,
 * then the result.
 */
class ProgressPanel(private val text: TextView) {

    @Volatile
    var running: Boolean = false

    @Volatile
    var result: String? = null

    var frame: Int = 0

    companion object {
        private const val SPINNER = "⠋⠙⠹⠸⠼⠴⠦⠧⠇⠏"

        @JvmStatic
        fun render(panel: ProgressPanel) {
            panel.text.text = panel.result ?: SPINNER[panel.frame % 10].toString()
        }
    }
}

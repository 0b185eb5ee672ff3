/*
 * Applies the export view model's LiveData values to a PopularTagExportFragment, with index
 * choosing how: 0 reads a Boolean running flag that locks and dims the run button, and any other
 * index reads a String shown as the log.
 */
package ceui.pixiv.ui.debug

import android.view.View
import androidx.lifecycle.Observer
import ceui.pixiv.pshaft.R

class ExportStateObserver(private val fragment: PopularTagExportFragment, private val index: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (index) {
            0 -> {
                val running = value as Boolean
                fragment.btnRun.apply {
                    isEnabled = !running
                    alpha = if (running) 0.6f else 1.0f
                    setText(
                        if (running) R.string.tag_popular_export_running else R.string.tag_popular_export_run
                    )
                }
            }

            else -> {
                fragment.logText.text = value as String
                // post defers the scroll until after the new text has been laid out, so fullScroll
                // reaches the real bottom of the log.
                fragment.logScroll.post { fragment.logScroll.fullScroll(View.FOCUS_DOWN) }
            }
        }
    }
}

package app.download2

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.core.view.isVisible
import ceui.lisa.utils.SettingsSaver

/** Fills the info chips of a series screen: label and value, copy on tap, or a link. */
object ChipBinder {

    /** Shows "label: [display]"; a tap copies [copyValue]. */
    @JvmStatic
    fun setChip(chip: TextView, label: Int, display: String, copyValue: String) {
        chip.isVisible = true
        chip.text = chip.context.getString(label) + ": " + display
        chip.setOnClickListener { SettingsSaver.copyToClipboard(it.context, copyValue, true) }
    }

    /** Shows the label; a tap opens [url] in the browser. */
    @JvmStatic
    fun setLinkChip(label: Int, chip: TextView, url: String) {
        chip.isVisible = true
        chip.setText(label)
        chip.setOnClickListener {
            runCatching { it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
        }
    }

    /** Shows the label; a tap copies [url]. */
    @JvmStatic
    fun setClickableChip(label: Int, chip: TextView, url: String) {
        chip.isVisible = true
        chip.setText(label)
        chip.setOnClickListener { SettingsSaver.copyToClipboard(it.context, url, true) }
    }
}

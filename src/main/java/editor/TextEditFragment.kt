package editor

import android.widget.TextView
import forms.FieldOptions

/** The text field editor's helpers. */
object TextEditFragment {
    /** Shows "length/max" under the field, red when the text is over the limit. */
    @JvmStatic
    fun updateCounter(text: String, options: FieldOptions, counterView: TextView) {
        counterView.text = "${text.length}/${options.maxLength}"
        counterView.isActivated = text.length > options.maxLength
    }
}

package dialogs

import android.content.Context
import android.util.TypedValue
import android.view.View
import app.dialog.DialogHandle
import app.dialog.DialogUtils
import app.dialog.HitSpan
import app.dialog.ThemedDialogBuilder
import ceui.pixiv.pshaft.R

/**
 * A themed dialog whose content is one text, [message], under the title and above the actions.
 * [kind] 0 is the plain message dialog.
 */
class DialogConfig(context: Context, val kind: Int) : ThemedDialogBuilder(context) {

    /** The text that the dialog shows; none gives no content view. */
    var message: CharSequence? = null

    override fun createContentView(dialog: DialogHandle, con: HitSpan, con2: Context): View? {
        val text = message
        if (text.isNullOrEmpty()) return null
        return widget.ChipTextView(con2, null).apply {
            this.text = text
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setTextColor(con2.getColor(R.color.wit_text_1))
            val hPad = DialogUtils.dpToPxInt(con2, 24)
            setPadding(hPad, DialogUtils.dpToPxInt(con2, 12), hPad, DialogUtils.dpToPxInt(con2, 8))
        }
    }
}

package app.alert

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import dialogs.DialogBuilder

/**
 * A plain message dialog: a title, a message and buttons, shown as a dialogs.AppDialog.
 * [kind] 0 is the only form in use.
 */
class AppDialog(private val context: Context, val kind: Int) {
    private val builder = DialogBuilder(context)

    var title: CharSequence?
        get() = builder.title
        set(value) {
            builder.title = value
        }

    var message: CharSequence? = null

    /** A button with the text [text]; [onClick] gets the dialog. */
    fun addButton(@StringRes text: Int, which: Int, onClick: (DialogInterface) -> Unit) {
        builder.addButton(context.getString(text), which) { dialog, _ -> onClick(dialog) }
    }

    fun show() {
        dialogs.AppDialog(context).apply {
            bind(builder)
            setMessage(message)
            show()
        }
    }
}

package dialog

import android.content.Context
import android.widget.EditText

/** A dialog body that is one text field. */
class EditTextDialogBuilder(context: Context) {
    val editText: EditText = EditText(context)
}

package dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.View

/** What an [AppDialog] shows: a title, a view (an input), a list of items to pick from and a row of buttons. */
class DialogBuilder(val context: Context) {
    var title: CharSequence? = null
    var view: View? = null
    var items: Array<out CharSequence> = emptyArray()
        private set
    var onItem: DialogInterface.OnClickListener? = null
        private set

    /** A button: its text, the `which` its listener is told, and the listener (null: it only closes). */
    class Button(val text: CharSequence, val which: Int, val listener: DialogInterface.OnClickListener?)

    val buttons = ArrayList<Button>()

    /** The items; a tap tells [listener] the item's index. */
    fun setItems(items: Array<out CharSequence>, listener: DialogInterface.OnClickListener) {
        this.items = items
        this.onItem = listener
    }

    fun addButton(text: CharSequence, which: Int, listener: DialogInterface.OnClickListener?) {
        buttons.add(Button(text, which, listener))
    }
}

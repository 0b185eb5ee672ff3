package detail

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog

/** Collects the entries of a work's more-actions menu, in the order they are added. */
class MenuBuilder {

    /** One entry: its title, icon and the action that runs when it is picked. */
    class Item(val title: String, @DrawableRes val iconRes: Int, val action: () -> Any?)

    val items: MutableList<Item> = ArrayList()

    fun addItem(title: String, @DrawableRes iconRes: Int, action: () -> Any?) {
        items.add(Item(title, iconRes, action))
    }

    /** Shows the entries as a list dialog, under [title] where it is given; picking one runs its action. */
    @JvmOverloads
    fun show(context: Context, title: View? = null) {
        AlertDialog.Builder(context).setCustomTitle(title)
            .setItems(items.map { it.title }.toTypedArray<CharSequence>()) { _, which -> items[which].action() }.show()
    }
}

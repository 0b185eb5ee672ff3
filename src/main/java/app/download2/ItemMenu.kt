package app.download2

import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import detail.MenuBuilder
import novel.Novel
import works.NovelListFragment

/**
 * The long-press menu of a novel row: the entries that [entries] adds, under a check box with the
 * novel's title that checks or unchecks the row ([onChecked] gets the new state).
 */
object ItemMenu {
    @JvmStatic
    fun show(fragment: NovelListFragment, row: NovelItem, entries: (Novel, MenuBuilder) -> Unit, onChecked: (Any?) -> Any?) {
        val context = fragment.context ?: return
        val menu = MenuBuilder()
        entries(row.novel, menu)
        val check = CheckBox(context).apply {
            text = row.novel.title ?: ""
            isChecked = row.novel.id in fragment.checkedIds
            setOnCheckedChangeListener { _, checked -> onChecked(checked) }
        }
        AlertDialog.Builder(context)
            .setCustomTitle(check)
            .setItems(menu.items.map { it.title }.toTypedArray<CharSequence>()) { dialog, which ->
                dialog.dismiss()
                menu.items[which].action()
            }
            .show()
    }
}

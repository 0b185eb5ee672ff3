package app.download2

import android.content.Context
import android.widget.CheckBox
import detail.MenuBuilder
import novel.Novel
import works.NovelListFragment

/**
 * The long-press menu of a novel row: the entries that [entries] adds, under a check box with the
 * novel's title that checks or unchecks the row ([onChecked] gets the new state).
 */
object ItemMenu {
    @JvmStatic
    fun show(fragment: NovelListFragment, row: NovelBookmarkState, entries: (Novel, MenuBuilder) -> Unit, onChecked: (Any?) -> Any?) {
        val context = fragment.context ?: return
        val menu = MenuBuilder()
        entries(row.novel, menu)
        show(context, row.novel.title, row.novel.id in fragment.checkedIds, menu, onChecked)
    }

    /** A row's menu: the entries of [menu] under a check box with [title], [checked] at first, whose changes go to [onChecked]. */
    @JvmStatic
    fun show(context: Context, title: String?, checked: Boolean, menu: MenuBuilder, onChecked: (Any?) -> Any?) {
        val check = CheckBox(context).apply {
            text = title ?: ""
            isChecked = checked
            setOnCheckedChangeListener { _, isChecked -> onChecked(isChecked) }
        }
        menu.show(context, check)
    }
}

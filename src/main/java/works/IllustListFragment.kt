package works

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.actions.WatchLaterAction
import app.download2.IllustItem
import app.download2.ItemMenu
import app.download2.SpoilerMenuBuilder
import callbacks.DispatchLambda
import com.tencent.mmkv.MMKV
import detail.MenuBuilder

/**
 * A list of artworks whose rows can be checked into the shared selection; in a works list it is
 * the host, without a view, of its rows' long-press menu ([menuHost]).
 */
open class IllustListFragment : Fragment() {

    /** The rows that the list shows. */
    val rows = ArrayList<IllustRow>()

    fun getItems(): List<IllustRow> = rows

    /** Adds a loaded work as a row, once (androidx.room.m_2 case 11). */
    fun handleIllust(illust: app.network.response.Illust?) {
        if (illust != null && rows.none { it.illust.id == illust.id }) rows.add(IllustRow(illust))
    }

    /** Adds the work of a list row (androidx.room.m_2 case 12). */
    fun handleItem(item: app.network.base.FeedItem) {
        if (item is app.download2.IllustItem) handleIllust(item.illust)
    }

    /** Adds the row's work to the selection when [checked] is true, else removes it. */
    fun setRowChecked(row: IllustRow, checked: Boolean?) {
        val id = row.illust.id
        if (checked == true) SelectionRegistry.selected.add(id) else SelectionRegistry.selected.remove(id)
    }

    /**
     * The long-press menu of [item], which [cell] shows in a list of the works [items]: the row's
     * check box (DispatchLambda case 12), the copy entries (13) and SpoilerMenuBuilder's.
     */
    fun showMenu(cell: RecyclerView.ViewHolder, item: IllustItem, items: List<IllustItem>) {
        val illust = item.illust
        val menu = MenuBuilder()
        DispatchLambda(this, 13, illust)(menu)
        val onSpoilerToggle = { hidden: Boolean ->
            setHidden(illust.id, hidden)
            cell.bindingAdapter?.notifyItemChanged(cell.bindingAdapterPosition)
            Unit
        }
        SpoilerMenuBuilder(this, isHidden(illust.id), WatchLaterAction.isListed(requireContext(), illust.id), onSpoilerToggle,
            illust, { items }, null, item)(menu)
        ItemMenu.show(requireContext(), illust.title, illust.id in SelectionRegistry.selected, menu, DispatchLambda(this, 12, IllustRow(illust)))
    }

    companion object {
        private const val HIDDEN = "illust_spoiler_hidden"

        /** Whether the work [id] is hidden as a spoiler: its rows show it blurred. */
        @JvmStatic
        fun isHidden(id: Long): Boolean = id.toString() in MMKV.defaultMMKV().getStringSet(HIDDEN, emptySet()).orEmpty()

        private fun setHidden(id: Long, hidden: Boolean) {
            val ids = HashSet(MMKV.defaultMMKV().getStringSet(HIDDEN, emptySet()).orEmpty())
            if (hidden) ids.add(id.toString()) else ids.remove(id.toString())
            MMKV.defaultMMKV().putStringSet(HIDDEN, ids).apply()
        }

        /** Opens the works menu of [item], the row [cell] of [page]'s list of the works [items]; true, the press is taken. */
        @JvmStatic
        fun showMenu(page: Fragment, cell: RecyclerView.ViewHolder, item: IllustItem, items: List<IllustItem>): Boolean {
            menuHost<IllustListFragment>(page).showMenu(cell, item, items)
            return true
        }
    }
}

/**
 * The fragment of class [T], without a view, that [page] keeps as the host of its rows' long-press
 * menu: the menu's entries open their pages and sheets through it.
 */
inline fun <reified T : Fragment> menuHost(page: Fragment): T = page.childFragmentManager.let { fm ->
    fm.findFragmentByTag(T::class.java.name) as T?
        ?: T::class.java.getDeclaredConstructor().newInstance().also { fm.beginTransaction().add(it, T::class.java.name).commitNow() }
}

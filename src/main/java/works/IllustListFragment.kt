package works

import androidx.fragment.app.Fragment

/** A list of artworks whose rows can be checked into the shared selection. */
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
}

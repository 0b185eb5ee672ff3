package works

import androidx.fragment.app.Fragment

/** A list of artworks whose rows can be checked into the shared selection. */
open class IllustListFragment : Fragment() {

    /** The rows that the list shows. */
    val rows = ArrayList<IllustRow>()

    fun getItems(): List<IllustRow> = rows

    /** Adds the row's work to the selection when [checked] is true, else removes it. */
    fun setRowChecked(row: IllustRow, checked: Boolean?) {
        val id = row.illust.id
        if (checked == true) SelectionRegistry.selected.add(id) else SelectionRegistry.selected.remove(id)
    }
}

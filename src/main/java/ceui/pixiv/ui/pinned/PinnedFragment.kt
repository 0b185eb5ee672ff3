/*
 * Lists the pinned searches in a plain ListView, one keyword per row, read from search_table with
 * the newest searchTime first. onViewCreated builds a PinnedList around the view and stores it in
 * list, so pinnedList() can reach it and refresh it, as ClearMenuAction does after unpinning. A
 * long press looks up the row's PinnedEntry by position and launches b_2 case 16 in the view's
 * lifecycle scope. onDestroyView drops the list, so pinnedList() only works while the view exists.
 */
package ceui.pixiv.ui.pinned

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.lifecycle.b_2
import androidx.lifecycle.lifecycleScope
import ceui.lisa.database.AppDatabase
import ceui.lisa.database.PinnedEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The pinned searches; a long press unpins one (b_2 case 16), after which the list is read again. */
class PinnedFragment : Fragment() {

    /** The list of pinned searches, read from search_table. */
    inner class PinnedList(private val view: ListView) {
        /**
         * Replaced whole on each refresh and kept in adapter order, so a row position indexes
         * straight into it.
         */
        var entries: List<PinnedEntry> = emptyList()
            private set

        fun refresh() {
            // The query runs on whichever thread calls refresh.
            val db = AppDatabase.getInstance(requireContext()).openHelper.readableDatabase
            val rows = ArrayList<PinnedEntry>()
            db.query("SELECT id, keyword FROM search_table WHERE pinned = 1 ORDER BY searchTime DESC").use { c ->
                while (c.moveToNext()) rows.add(PinnedEntry(c.getInt(0), c.getString(1)))
            }
            entries = rows
            // A null keyword shows as an empty row instead of being dropped, so rows and entries
            // keep the same positions.
            view.adapter = ArrayAdapter(view.context, android.R.layout.simple_list_item_1, rows.map { it.keyword ?: "" })
        }
    }

    private var list: PinnedList? = null

    /**
     * Valid only between onViewCreated and onDestroyView; at other times it throws
     * IllegalStateException.
     */
    fun pinnedList(): PinnedList = list ?: throw IllegalStateException("the pinned list has no view")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ListView(inflater.context)

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pinned = PinnedList(view as ListView)
        list = pinned
        pinned.refresh()
        view.setOnItemLongClickListener { _, _, position, _ ->
            val entry = pinned.entries[position]
            // Tied to viewLifecycleOwner, the job is cancelled when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch(block = b_2(this, entry, null, 16) as suspend CoroutineScope.() -> Unit)
            // Returning true consumes the long press, so no item click follows it.
            true
        }
    }

    override fun onDestroyView() {
        // Cleared before super so pinnedList() throws instead of returning a list bound to a dead
        // ListView.
        list = null
        super.onDestroyView()
    }
}

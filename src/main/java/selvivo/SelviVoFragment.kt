package selvivo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.f0_2
import bulk.BulkAdapter

/** One entry of a bulk selection: its title and whether it is selected. */
data class BulkItem(val title: String, val selected: Boolean) {
    companion object {
        @JvmStatic
        fun withSelected(item: BulkItem, selected: Boolean): BulkItem = item.copy(selected = selected)
    }
}

/**
 * A list of entries to select several of ([items]); a click on a row flips it (a0_2 case 24)
 * and the count of selected entries above the list follows.
 */
class SelviVoFragment : Fragment() {

    val items = ArrayList<BulkItem>()

    private var countText: TextView? = null

    /** The rows (f0_2 case 20): one checkable row per item; a click flips it (a0_2 case 24). */
    private val adapter by lazy { f0_2(20, this)() as BulkAdapter }

    fun listAdapter(): RecyclerView.Adapter<*> = adapter

    /** Shows how many entries are selected. */
    fun refreshSelection() {
        countText?.text = "${items.count { it.selected }} / ${items.size}"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        val root = LinearLayout(ctx)
        root.orientation = LinearLayout.VERTICAL
        val count = TextView(ctx)
        countText = count
        root.addView(count)
        val list = RecyclerView(ctx)
        list.layoutManager = LinearLayoutManager(ctx)
        list.adapter = adapter
        root.addView(list, LinearLayout.LayoutParams(-1, 0, 1f))
        refreshSelection()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countText = null
    }
}

package reader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sheets.TocHost
import toc.TocEntry

/**
 * The novel reader: a vertical list of the novel's items in [pageList]; [toc] holds its chapters
 * for the contents sheet.
 */
open class ReaderFragment : Fragment(), TocHost {

    var toc: List<TocEntry> = emptyList()

    var pageList: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        pageList = list
        return list
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pageList = null
    }

    override fun tocEntries(): List<TocEntry> = toc

    /** Shows the item at [position] at the top, scrolling there when [smooth], else at once. */
    fun jumpTo(position: Int, smooth: Boolean) {
        val list = pageList ?: return
        if (smooth) {
            list.smoothScrollToPosition(position)
        } else {
            val manager = list.layoutManager
            if (manager is LinearLayoutManager) {
                manager.scrollToPositionWithOffset(position, 0)
            } else {
                list.scrollToPosition(position)
            }
        }
    }
}

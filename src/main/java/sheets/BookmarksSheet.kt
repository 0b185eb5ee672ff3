/*
 * Holds its binding from onCreateView until onDestroyView. After the view is made it sets the
 * title, gives the list a vertical layout, and feeds a SwitchLambda of kind 3 built on this sheet
 * with each bookmarks value of the host, or with one null when the parent is no BookmarksHost.
 */
package sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ListWithHeaderBinding
import ceui.pixiv.pshaft.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import common.SwitchLambda

/**
 * Bottom sheet listing the reader's bookmarks in the open novel, from its parent [BookmarksHost]:
 * a row opens its place, a long press removes it.
 */
class BookmarksSheet : BottomSheetDialogFragment() {

    var binding: ListWithHeaderBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = c1.d_2.c<ListWithHeaderBinding>(R.layout.sheet_reader_bookmarks, inflater, container, false)
        binding = inflated
        return inflated.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.titleView.setText(R.string.bookmarks_title)
        binding!!.listView.layoutManager = LinearLayoutManager(requireContext())
        val render = SwitchLambda(3, this)
        val host = parentFragment as? BookmarksHost
        if (host == null) {
            // Without a host nothing is observed, so render runs only this once.
            render(null)
        } else {
            host.bookmarks.observe(viewLifecycleOwner) { render(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding does not keep the views after they are destroyed.
        binding = null
    }

    companion object {
        const val TAG = "BookmarksSheet"
    }
}

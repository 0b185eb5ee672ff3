package batch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.selvivo.SelviVoConfirmAction
import ceui.pixiv.actions.BookmarkActions
import ceui.pixiv.pshaft.R
import handoff.SelectionHandoffStore

/**
 * The novels' bulk selection (小说批量选择): the novels that the novels menu's Bulk actions hands
 * over ("bulk_select_handoff_key"), each with its check box; Bookmark asks to bookmark the checked
 * ones (SelviVoConfirmAction kind 1), and the confirm (MultiCallback kind 10) calls startBatch. With
 * keepOpen the host stays open after the batch starts.
 */
class BatchListFragment : Fragment() {
    var keepOpen: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rows = SelectionHandoffStore.NOVEL.take(arguments?.getString("bulk_select_handoff_key").orEmpty()).map { BatchFragment.Row(it) }
        val root = BatchFragment.checkList(requireContext(), rows)
        root.addView(BatchFragment.button(requireContext(), R.string.bulk_bookmark_confirm_go) {
            val ids = rows.filter { it.checked }.map { it.id }
            val restrict = BookmarkActions.restrictType()
            SelviVoConfirmAction(this, ids, ids.size, restrict, restrict == "private", 1)()
        })
        return root
    }

    /** Bookmarks the novels [works] (their ids) at the site with the restrict [format]. */
    fun startBatch(format: String, works: List<*>, allPages: Boolean) {
        works.forEach { BookmarkActions.queueBookmark("novel", it as Long, format) }
    }
}

package batch

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.download2.IllustItem
import app.network.response.Illust
import app.selvivo.SelviVoClickListener
import app.util.AppUtils
import artwork.Artwork
import ceui.pixiv.actions.BookmarkActions
import ceui.pixiv.pshaft.R
import handoff.SelectionHandoffStore
import novel.Novel
import store.ObjectStore

/**
 * Batch download of a list of works (arguments: "content", a list of works; "format", the
 * file-name format), and the bulk selection (批量选择) of the works that the works menu's Bulk
 * actions hands over ("bulk_select_handoff_key"): each work with its check box, then the
 * SelviVoClickListener buttons: close, bookmark the checked works (SelviVoConfirmAction, then
 * MultiCallback kind 9, which calls startBatch) and download them (TaskCoroutine kind 17).
 */
class BatchFragment : Fragment() {
    /** The works as rows (all checked at first); SelviVoClickListener reads them. */
    val items = ArrayList<Row>()

    /** The button that starts the batch. */
    lateinit var btnConfirm: Button

    /** One work of the batch: its id and whether it is checked. */
    class Row(val work: Any?, var checked: Boolean = true) {
        val id: Long = when (work) {
            is Illust -> work.id
            is Artwork -> work.illust?.id ?: 0L
            is Novel -> work.id
            else -> 0L
        }
        val title: String? = when (work) {
            is Illust -> work.title
            is Artwork -> work.illust?.title
            is Novel -> work.title
            else -> null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The works of the list rows handed over, kept in the object store, which tells the bulk bookmark the artworks.
        val handed = arguments?.getString("bulk_select_handoff_key")?.let { key ->
            SelectionHandoffStore.ILLUST.take(key).map { (it as IllustItem).illust.also { work -> ObjectStore.put(work.id, work) } }
        }
        val works = ArrayList<Any?>(handed ?: (arguments?.getSerializable("content") as? List<*>) ?: emptyList<Any?>())
        items.clear()
        works.mapTo(items) { Row(it) }
        val context = requireContext()
        val root = checkList(context, items)
        root.addView(TextView(context).apply { text = works.size.toString() }, 0)
        root.addView(button(context, R.string.cancel, SelviVoClickListener(this, 0)))
        root.addView(button(context, R.string.bulk_bookmark_confirm_go, SelviVoClickListener(this, 1)))
        btnConfirm = button(context, R.string.string_339, SelviVoClickListener(this, 2))
        root.addView(btnConfirm)
        return root
    }

    /**
     * Runs the batch over [works]: the work ids that the bulk bookmark's confirm (MultiCallback
     * kind 9) hands over are bookmarked at the site with the restrict [format]; works are put on
     * the download queue.
     */
    fun startBatch(works: ArrayList<*>, allPages: Boolean, format: String) {
        if (works.all { it is Long }) return works.forEach { BookmarkActions.queueBookmark("illust", it as Long, format) }
        BatchQueue.enqueue(requireContext(), works, allPages, format)
        AppUtils.log("batch of ${works.size} works queued, format=$format")
    }

    companion object {
        /** A column of check boxes, one for each of [rows] with its title, each checking or unchecking its row. */
        fun checkList(context: Context, rows: List<Row>): LinearLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            for (row in rows) addView(CheckBox(context).apply {
                text = row.title
                isChecked = row.checked
                setOnCheckedChangeListener { _, checked -> row.checked = checked }
            })
        }

        /** A button labelled [label] that [onClick] hears. */
        fun button(context: Context, label: Int, onClick: View.OnClickListener): Button =
            Button(context).apply { setText(label); setOnClickListener(onClick) }
    }
}

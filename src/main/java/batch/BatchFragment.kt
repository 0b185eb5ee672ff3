package batch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.callbacks.MultiCallback
import app.dialog.DialogHandle
import app.network.response.Illust
import app.util.AppUtils
import artwork.Artwork
import ceui.pixiv.pshaft.R

/**
 * Batch download of a list of works (arguments: "content", a list of works; "format", the
 * file-name format): its button asks for confirmation, and the confirm (MultiCallback kind 9)
 * calls startBatch, which hands each work to the download queue.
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
            else -> 0L
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val works = ArrayList<Any?>((arguments?.getSerializable("content") as? List<*>) ?: emptyList<Any?>())
        val format = arguments?.getString("format") ?: ""
        items.clear()
        works.mapTo(items) { Row(it) }
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val count = TextView(context)
        count.text = works.size.toString()
        root.addView(count)
        val start = Button(context)
        btnConfirm = start
        start.setText(R.string.sure)
        start.setOnClickListener {
            val dialog = DialogHandle(context, 0)
            val confirm = Button(context)
            confirm.setText(R.string.sure)
            confirm.setOnClickListener { MultiCallback(this, works, format, 9).onSelected(dialog) }
            dialog.setContentView(confirm)
            dialog.show()
        }
        root.addView(start)
        return root
    }

    fun startBatch(works: ArrayList<*>, allPages: Boolean, format: String) {
        BatchQueue.enqueue(requireContext(), works, allPages, format)
        AppUtils.log("batch of ${works.size} works queued, format=$format")
    }
}

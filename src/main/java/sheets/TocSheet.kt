package sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CountListBinding
import app.databinding.SingleTextBinding2
import ceui.pixiv.pshaft.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import common.SwitchLambda
import toc.TocEntry

/**
 * Bottom sheet with the table of contents of the novel in its parent [TocHost]; a tapped chapter
 * moves the reader there and closes the sheet.
 */
class TocSheet : BottomSheetDialogFragment() {

    var binding: CountListBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = c1.d_2.c<CountListBinding>(R.layout.sheet_reader_chapters, inflater, container, false)
        binding = inflated
        return inflated.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val entries = (parentFragment as? TocHost)?.tocEntries() ?: emptyList()
        val b = binding!!
        // The binding holds the header's title view as subtitleView and its count view as titleView.
        b.subtitleView.setText(R.string.toc_title)
        b.titleView.text = getString(R.string.toc_count, entries.size)
        b.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        b.recyclerView.adapter = EntryAdapter(entries, SwitchLambda(4, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Chapter rows (item_reader_chapter_row); a tap hands the entry to [onPick]. */
    class EntryAdapter(val entries: List<TocEntry>, val onPick: (Any?) -> Any?) :
        RecyclerView.Adapter<EntryAdapter.Row>() {

        class Row(val binding: SingleTextBinding2) : RecyclerView.ViewHolder(binding.getRoot())

        override fun getItemCount(): Int = entries.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
            Row(c1.d_2.c(R.layout.item_reader_chapter_row, LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Row, position: Int) {
            val entry = entries[position]
            holder.binding.textView.text = entry.title
            holder.binding.getRoot().setOnClickListener { onPick(entry) }
        }
    }

    companion object {
        const val TAG = "TocSheet"
    }
}

/*
 * A RecyclerView adapter for the reader's annotation and bookmark sheets. rowKind picks the layout
 * in onCreateViewHolder and the matching binding and item casts in onBindViewHolder, so both must
 * agree. With rowKind 1, every item must be a ReaderAnnotation. With any other rowKind, every item
 * must be a ReaderBookmark. Taps go to host, cast to the host type for that kind, and long presses
 * pass the raw item to onDelete.
 */
package ceui.lisa.fragments

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ColorChipBinding
import app.databinding.PreviewFooterBinding
import ceui.pixiv.pshaft.R
import sheets.AnnotationsHost
import sheets.BookmarksHost
import sheets.ReaderAnnotation
import sheets.ReaderBookmark

/**
 * Rows of the reader's list sheets: [rowKind] 1 shows annotations (item_reader_annotation_row),
 * 2 bookmarks (item_reader_bookmark_row). A tap opens the item through [host], a long press hands
 * it to [onDelete].
 */
class SheetListAdapter(
    val items: List<Any?>,
    val host: Any?,
    val onDelete: (Any?) -> Any?,
    val rowKind: Int,
) : RecyclerView.Adapter<SheetListAdapter.RowHolder>() {

    /** A row and its binding. */
    class RowHolder(val binding: c1.i) : RecyclerView.ViewHolder(binding.getRoot())

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        // Any rowKind other than 1 gets the bookmark layout, which matches the else branch of
        // onBindViewHolder.
        val layout = if (rowKind == 1) R.layout.item_reader_annotation_row else R.layout.item_reader_bookmark_row
        return RowHolder(c1.d_2.c(layout, LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        if (rowKind == 1) {
            val annotation = item as ReaderAnnotation
            val row = binding as ColorChipBinding
            row.divider.setBackgroundColor(annotation.color)
            row.titleText.text = annotation.excerpt
            val note = annotation.note
            row.linkText.text = note
            // Holders are recycled, so visibility is set on every bind in both directions. A null
            // or blank note hides the line, and a real note shows it again.
            row.linkText.visibility = if (note.isNullOrBlank()) View.GONE else View.VISIBLE
            row.valueText.text = timeText(annotation.createdAt)
            // If host is null, the tap does nothing.
            binding.getRoot().setOnClickListener { (host as AnnotationsHost?)?.openAnnotation(annotation) }
        } else {
            val bookmark = item as ReaderBookmark
            val row = binding as PreviewFooterBinding
            row.secondaryText.text = bookmark.preview
            row.primaryText.text = timeText(bookmark.createdAt)
            binding.getRoot().setOnClickListener { (host as BookmarksHost?)?.openBookmark(bookmark) }
        }
        // Returning true consumes the long press, so the tap listener does not also fire
        // afterwards.
        binding.getRoot().setOnLongClickListener {
            onDelete(item)
            true
        }
    }

    /**
     * The time is formatted relative to the moment of binding, so it does not change until the row
     * is bound again. A createdAt three hours before now gives text like "3 hours ago". The minute
     * resolution means spans shorter than a minute are not shown in seconds.
     */
    private fun timeText(time: Long): CharSequence =
        DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
}

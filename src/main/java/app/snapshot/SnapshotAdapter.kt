/*
 * Binds snapshot cards into a list that runs in one of two modes. Normal mode wires open,
 * long-press and delete callbacks on each row. Selection mode hides the badges and the delete
 * button, shows a check mark and routes taps on selectable rows to a select task. Selection lives
 * in selectedIds, keyed by selectionKey. setSelectionMode prunes that set and forces a full
 * rebind, because every row's views and listeners depend on the mode. Auto-saved cards are
 * selectable only while selectAll is on.
 */
package app.snapshot

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.block.CardLongPressListener
import app.cell.CellClickListener
import app.databinding.ItemSnapshotBinding
import app.illust.DispatchTask
import app.storage.SnapshotDiffCallback
import ceui.pixiv.pshaft.R
import com.bumptech.glide.Glide
import java.util.Date
import java.util.Locale

class SnapshotAdapter(
    private val openCallback: ActionOutbox,
    private val exportCallback: ActionOutbox,
    private val deleteCallback: ActionOutbox,
    private val longPressCallback: ActionOutbox
) : ListAdapter<SnapshotCard, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Changed only through setSelectionMode, which keeps selectAll and selectedIds consistent with
     * it.
     */
    var selectionMode = false
        private set
    /**
     * Holds selectionKey values in insertion order; callers mutate it directly and must rebind the
     * rows they change.
     */
    val selectedIds = LinkedHashSet<Long>()
    var selectAll: Boolean = false
        private set
    var selectionListener: SelectionListener? = null

    /**
     * Compares counts, not membership, so it assumes selectedIds holds only keys of selectable
     * cards in the current list. Example: with 5 cards, 2 of them auto-saved and selectAll off, 3
     * are selectable, so it returns true when 3 keys are selected. It returns false when nothing
     * is selectable.
     */
    fun isAllSelected(): Boolean {
        val selectableCount = currentList.count { isSelectable(it) }
        return selectableCount > 0 && selectedIds.size == selectableCount
    }

    // Auto-saved snapshots can only be selected when selectAll is on
    fun isSelectable(snapshot: SnapshotCard): Boolean {
        return !snapshot.isAutoSaved || selectAll
    }

    fun setSelectionMode(enabled: Boolean, selectAll: Boolean) {
        // Returns early when nothing changes, which avoids a needless full rebind.
        if (selectionMode == enabled && this.selectAll == selectAll) return
        selectionMode = enabled
        // selectAll cannot stay on outside selection mode.
        this.selectAll = if (enabled) selectAll else false
        if (!enabled) {
            selectedIds.clear()
        } else if (!this.selectAll) {
            // Auto-saved cards have just become unselectable, so their keys are dropped to keep
            // isAllSelected's count comparison valid.
            currentList.filter { it.isAutoSaved }.forEach { selectedIds.remove(it.selectionKey) }
        }
        // A full rebind is needed because visibility and listeners on every row depend on the
        // mode.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSnapshotBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SnapshotViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as SnapshotViewHolder
        val snapshot = getItem(position)
        val selectionMode = this.selectionMode
        val selectable = isSelectable(snapshot)
        val isSelected = selectedIds.contains(snapshot.selectionKey)
        val selectClick = DispatchTask(this, 3, snapshot)
        val listener = SnapshotClickListener(openCallback, snapshot, 0)
        val cardLongPressListener = CardLongPressListener(snapshot, longPressCallback, exportCallback, 1)
        val deleteListener = SnapshotClickListener(deleteCallback, snapshot, 1)

        val binding = vh.binding
        val root = binding.root
        val context = root.context

        val coverPath = snapshot.coverPath
        // Clearing the view when there is no cover stops a recycled row from showing the previous
        // card's image.
        if (coverPath != null) {
            Glide.with(binding.cover).load(coverPath).into(binding.cover)
        } else {
            Glide.with(binding.cover).clear(binding.cover)
        }

        binding.title.text = snapshot.title ?: context.getString(R.string.snapshot_untitled)
        // authorName is omitted when it is null, and illustId falls back to id. Example: no author
        // and illustId 42 gives "ID 42"; author "A" gives "A · ID 42".
        binding.author.text = listOfNotNull(
            snapshot.authorName,
            "ID " + (snapshot.illustId ?: snapshot.id)
        ).joinToString(" \u00b7 ")
        binding.time.text = context.getString(
            R.string.snapshot_meta_format,
            SnapshotViewHolder.DATE_FORMAT.format(Date(snapshot.createdAt)),
            Formatter.formatShortFileSize(context, snapshot.sizeBytes)
        )

        binding.autoTag.visibility = if (snapshot.isAutoSaved) View.VISIBLE else View.GONE
        binding.commentTag.visibility = if (snapshot.hasComments) View.VISIBLE else View.GONE
        binding.originalTag.visibility = if (snapshot.isOriginal) View.VISIBLE else View.GONE
        // A null xRestrict counts as unrestricted, and a null pageCount counts as a single page.
        // Example: pageCount 3 shows "3P", while 1 or null hides the label.
        val restricted = (snapshot.xRestrict ?: 0) > 0
        val pageCount = snapshot.pageCount ?: 1
        binding.r18Badge.visibility = if (restricted) View.VISIBLE else View.GONE
        binding.pSize.visibility = if (pageCount > 1) View.VISIBLE else View.GONE
        if (pageCount > 1) {
            binding.pSize.text = String.format(Locale.getDefault(), "%dP", pageCount)
        }

        binding.badgeRow.visibility = if (!selectionMode) View.VISIBLE else View.GONE
        binding.selectCheck.visibility = if (selectionMode) View.VISIBLE else View.GONE
        binding.deleteButton.visibility = if (!selectionMode) View.VISIBLE else View.GONE
        if (selectionMode) {
            // The unselected branch also clears the image, so a recycled row cannot keep a stale
            // check icon.
            if (isSelected) {
                binding.selectCheck.setBackgroundResource(R.drawable.bulk_select_check_bg)
                binding.selectCheck.setImageResource(R.drawable.ic_check_24dp)
                binding.selectCheck.imageTintList = ColorStateList.valueOf(Color.WHITE)
            } else {
                binding.selectCheck.setBackgroundResource(R.drawable.history_check_unselected)
                binding.selectCheck.setImageDrawable(null)
            }
        }
        // This sets the final visibility: the check appears only for selectable cards in selection
        // mode.
        binding.selectCheck.visibility = if (selectionMode && selectable) View.VISIBLE else View.GONE

        // Every branch sets all three listeners, because recycled views keep handlers from their
        // last bind. Unselectable cards in selection mode respond to nothing.
        if (selectionMode) {
            if (selectable) {
                root.setOnClickListener(CellClickListener(7, selectClick))
                root.setOnLongClickListener(null)
                binding.deleteButton.setOnClickListener(null)
            } else {
                root.setOnClickListener(null)
                root.setOnLongClickListener(null)
                binding.deleteButton.setOnClickListener(null)
            }
        } else {
            root.setOnClickListener(listener)
            root.setOnLongClickListener(cardLongPressListener)
            binding.deleteButton.setOnClickListener(deleteListener)
        }
    }

    companion object {
        private val DIFF_CALLBACK: SnapshotDiffCallback = SnapshotDiffCallback(1)
    }
}

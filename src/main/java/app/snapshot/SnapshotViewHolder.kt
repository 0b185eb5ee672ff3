package app.snapshot

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemSnapshotBinding
import java.text.SimpleDateFormat
import java.util.Locale

/** Holder of one snapshot card (item_snapshot). */
class SnapshotViewHolder(val binding: ItemSnapshotBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /** How a card shows the time its snapshot was saved, e.g. "2024-05-01 13:45". */
        @JvmField
        val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    }
}

package adapter

import androidx.recyclerview.widget.RecyclerView

/** A list adapter with one selected row, [selected] (-1: none); [select] moves it to a position. */
abstract class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var selected: Int = -1
        private set

    /** Selects the row at [position] and redraws the rows that changed. */
    fun select(position: Int) {
        val previous = selected
        if (previous == position) return
        selected = position
        if (previous >= 0) notifyItemChanged(previous)
        if (position >= 0) notifyItemChanged(position)
    }
}

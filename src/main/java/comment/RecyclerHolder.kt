package comment

import androidx.recyclerview.widget.RecyclerView

/** A page of the emoji/stamp pager: one grid. */
class RecyclerHolder(val recyclerView: RecyclerView) : RecyclerView.ViewHolder(recyclerView)

package listing

import androidx.recyclerview.widget.RecyclerView

/** How a feed list lays out its rows: span lookups and decorations for its layout manager. */
class LayoutConfig(
    val layoutManager: RecyclerView.LayoutManager,
    val decorations: List<RecyclerView.ItemDecoration> = emptyList(),
)

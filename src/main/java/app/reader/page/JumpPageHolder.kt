package app.reader.page

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of a [jump:n] row: the outlined button that takes the reader to page n.
 */
class JumpPageHolder(
    val reader: PageRecyclerView,
    val button: AppCompatTextView,
) : RecyclerView.ViewHolder(button)

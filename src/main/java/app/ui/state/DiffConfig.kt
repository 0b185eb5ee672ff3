package app.ui.state

import androidx.recyclerview.widget.DiffUtil

/**
 * A list's item comparison from two functions of two items: [sameItem] tells whether both are the
 * same item, [sameContents] whether they look the same (each answers true or false).
 */
class DiffConfig(
    private val sameItem: (Any?, Any?) -> Any?,
    private val sameContents: (Any?, Any?) -> Any?,
) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = sameItem(oldItem, newItem) == true

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = sameContents(oldItem, newItem) == true
}

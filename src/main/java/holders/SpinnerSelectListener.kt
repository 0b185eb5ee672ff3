package holders

import app.network.base.FeedItem
import databinding.CheckboxBinding

/** A check row of a list: its [title] and whether it is checked ([value]). */
data class SpinnerSelectListener(val id: Any, val title: CharSequence, val value: Boolean) : FeedItem {
    override fun key(): Any = id
}

/** Shows [item] in the check row [binding]. */
fun bindCheckRow(binding: CheckboxBinding, item: SpinnerSelectListener) {
    binding.checkbox.text = item.title
    binding.checkbox.isChecked = item.value
}

package ceui.lisa.adapters

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ListAdapter

/** Shows each list of items that it observes in [adapter]. */
class ItemListAdapter(private val adapter: ListAdapter<Any, *>) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        adapter.submitList(value as List<Any>?)
    }
}

package holders

import androidx.recyclerview.widget.RecyclerView

/** A list row that keeps its view [binding] and the [item] it shows. */
open class BoundHolder(@JvmField val binding: y2.a_2) : RecyclerView.ViewHolder(binding.getRoot()) {
    @JvmField
    var item: Any? = null
}

/*
 * Holds one row's binding and the last item bound to it; item stays null until the first bind.
 */
package app.network.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 列表单元的 ViewHolder：持有自己的 ViewBinding 和当前绑定的数据。
 */
class FeedCell(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    var item: FeedItem? = null
    fun requireItem(): FeedItem = item ?: error("FeedCell 还没有绑定过数据，onCreate 阶段请改用 itemOrNull")
}

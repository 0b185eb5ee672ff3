/*
 * Lets ListAdapter diff FeedItem lists so that a row is matched only by runtime class plus key. A
 * changed row always gets a non-null payload, either the renderer's or Sentinel, so FeedAdapter
 * takes its partial-bind path even when the renderer has no payload of its own.
 */
package app.network.base

import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

/**
 * 列表 diff：
 * 1. `areItemsTheSame` 比较 `javaClass` 与 `key()`；
 * 2. `areContentsTheSame` 使用 equals；
 * 3. `getChangePayload` 按原 item 类型交给对应的 [FeedRenderer]，没有结果时返回 [Sentinel]。
 */
class FeedDiffCallback(
    private val typeRendererMap: Map<Class<*>, FeedRenderer<*, *>>
) : DiffUtil.ItemCallback<FeedItem>() {

    override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
        return oldItem.javaClass == newItem.javaClass && oldItem.key() == newItem.key()
    }

    override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
        return oldItem == newItem
    }

    @Suppress("UNCHECKED_CAST")
    override fun getChangePayload(oldItem: FeedItem, newItem: FeedItem): Any? {
        val renderer = typeRendererMap[oldItem.javaClass] as? FeedRenderer<FeedItem, ViewBinding>
        return renderer?.changePayload(oldItem, newItem) ?: Sentinel
    }
}

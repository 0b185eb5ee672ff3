/*
 * Holds the append footer's load state and paused flag under one fixed key.
 */
package app.network.base

/**
 * 列表底部的加载状态项：展示 append 的进度、错误或暂停提示。
 */
data class AppendFooterItem(
    val state: LoadState,
    val paused: Boolean,
) : FeedItem {
    override fun key(): Any = "feeds:append_footer"
}

package app.plaza

import ceui.lisa.network.PlazaItem

/**
 * What a plaza post list shows: the posts loaded so far (newest first), whether the first page or
 * a further page is loading, the last error, and the key of the next page (null: no more).
 */
class PostListState(
    @JvmField val items: List<PlazaItem> = emptyList(),
    @JvmField val loading: Boolean = false,
    @JvmField val loadingMore: Boolean = false,
    @JvmField val error: String? = null,
    @JvmField val nextBefore: Long? = null,
) {
    companion object {
        /**
         * A copy of [state] with the given values; bit i of [keep] set keeps the state's value of
         * the i-th field instead (items, loading, loadingMore, error, nextBefore).
         */
        @JvmStatic
        fun copy(
            state: PostListState,
            items: List<PlazaItem>?,
            loading: Boolean,
            loadingMore: Boolean,
            error: String?,
            nextBefore: Long?,
            keep: Int,
        ): PostListState = PostListState(
            if (keep and 1 != 0 || items == null) state.items else items,
            if (keep and 2 != 0) state.loading else loading,
            if (keep and 4 != 0) state.loadingMore else loadingMore,
            if (keep and 8 != 0) state.error else error,
            if (keep and 16 != 0) state.nextBefore else nextBefore,
        )
    }
}

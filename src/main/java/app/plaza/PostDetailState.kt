package app.plaza

import ceui.lisa.network.PlazaComment
import ceui.lisa.network.PlazaItem

/**
 * What the post detail screen shows: the post (null until loaded), whether the post or its comments
 * are loading, whether an action on the post runs ([busy]), the last error, the comment total and
 * the comments loaded so far (newest first), whether a comment is being sent, and whether the post
 * was deleted.
 */
class PostDetailState(
    @JvmField val post: PlazaItem? = null,
    @JvmField val loading: Boolean = false,
    @JvmField val loadingComments: Boolean = false,
    @JvmField val busy: Boolean = false,
    @JvmField val error: String? = null,
    @JvmField val commentTotal: Int = 0,
    @JvmField val sending: Boolean = false,
    @JvmField val comments: List<PlazaComment> = emptyList(),
    @JvmField val deleted: Boolean = false,
) {
    companion object {
        /**
         * A copy of [state] with the given values; bit i of [keep] set keeps the state's value of
         * the i-th field instead (post, loading, loadingComments, busy, error, commentTotal,
         * sending, comments, deleted).
         */
        @JvmStatic
        fun copyWith(
            state: PostDetailState,
            post: PlazaItem?,
            loading: Boolean,
            loadingComments: Boolean,
            busy: Boolean,
            error: String?,
            commentTotal: Int,
            sending: Boolean,
            comments: List<PlazaComment>?,
            deleted: Boolean,
            keep: Int,
        ): PostDetailState = PostDetailState(
            if (keep and 1 != 0) state.post else post,
            if (keep and 2 != 0) state.loading else loading,
            if (keep and 4 != 0) state.loadingComments else loadingComments,
            if (keep and 8 != 0) state.busy else busy,
            if (keep and 16 != 0) state.error else error,
            if (keep and 32 != 0) state.commentTotal else commentTotal,
            if (keep and 64 != 0) state.sending else sending,
            if (keep and 128 != 0 || comments == null) state.comments else comments,
            if (keep and 256 != 0) state.deleted else deleted,
        )
    }
}

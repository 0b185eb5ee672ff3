package app.download2

import app.network.response.Illust
import novel.Novel

/** Turns the works of a response into list rows; a work without an id (a broken entry) gives null. */
object IllustMapper {
    fun toState(novel: Novel): NovelBookmarkState? = toNovelBookmarkState(novel, compact = false)

    /** [compact] is the list's compact layout; the row is the same. */
    fun toIllustItem(illust: Illust, compact: Boolean): IllustItem? =
        if (illust.id == 0L) null else IllustItem(illust)

    /** [compact] is the list's compact layout; the row is the same. */
    fun toNovelBookmarkState(novel: Novel, compact: Boolean): NovelBookmarkState? =
        if (novel.id == 0L) null else NovelBookmarkState(novel, null)
}

/*
 * Rebuilds illust and novel pages so every item's bookmark flag comes from knownIllustBookmark or
 * knownNovelBookmark by its id. A page whose list is null is returned as it is.
 */
package app.borrow

import app.network.response.IllustPage
import app.network.response.NovelPage

object BookmarkMarker {
    fun IllustPage.markIllustBookmarks(): IllustPage {
        val illusts = this.illusts ?: return this
        val page = IllustPage().also {
            it.nextUrl = this.nextUrl
        }
        // Items are copied, not changed in place, so the incoming page and its items keep their
        // old flags. Only nextUrl is carried into the new illust page.
        page.illusts = illusts.map { illust ->
            illust.copy(isBookmarked = knownIllustBookmark(illust.id))
        }
        return page
    }

    /** [page] with its bookmark marks replaced by the known ones ([markNovelBookmarks]). */
    fun wrap(page: NovelPage): NovelPage = page.markNovelBookmarks()

    fun NovelPage.markNovelBookmarks(): NovelPage {
        val novels = this.novels ?: return this
        val page = NovelPage().also {
            it.nextUrl = this.nextUrl
            // Unlike the illust version, the novel page also carries over its message.
            it.message = this.message
        }
        page.novels = novels.map { novel ->
            novel.copy(isBookmarked = knownNovelBookmark(novel.id))
        }
        return page
    }
}

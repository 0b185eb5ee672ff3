package app.likes

import app.listing.ListingFragment
import app.network.response.Illust
import ceui.pixiv.api.PixivApiHolder
import session.SessionHolder

/**
 * The works that a user liked (bookmarked publicly): "user id" of the arguments, else the
 * signed-in user. Like broadcasts update the rows in place.
 */
class LikeListFragment : ListingFragment() {

    /** The rows that the list shows; [updateLike] changes them in place. */
    private val items = ArrayList<Any>()

    override suspend fun load(): List<Any> {
        val userId = arguments?.getLong("user id", 0L)?.takeIf { it != 0L } ?: SessionHolder.currentUserId()
        val works = PixivApiHolder.api.getUserBookmarkIllusts(userId, "public", null).illusts.orEmpty()
        items.clear()
        items.addAll(works)
        return items
    }

    override fun titleOf(row: Any): CharSequence {
        val work = row as Illust
        val title = work.title ?: work.id.toString()
        return if (work.isBookmarked == true) "\u2665 $title" else title
    }

    fun getItems(): MutableList<Any> = items

    companion object {
        /** Sets the like state of the work [id] among [items]. */
        @JvmStatic
        fun updateLike(items: MutableList<Any>, id: Int, isLiked: Boolean) {
            for (i in items.indices) {
                val row = items[i]
                if (row is Illust && row.id == id.toLong() && row.isBookmarked != isLiked) {
                    items[i] = row.copy(isBookmarked = isLiked)
                }
            }
        }
    }
}

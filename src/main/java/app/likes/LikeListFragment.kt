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

    override suspend fun load(): List<Any> {
        val userId = arguments?.getLong("user id", 0L)?.takeIf { it != 0L } ?: SessionHolder.currentUserId()
        return PixivApiHolder.api.getUserBookmarkIllusts(userId, "public", null).illusts.orEmpty()
    }

    override fun titleOf(row: Any): CharSequence {
        val work = row as Illust
        val title = work.title ?: work.id.toString()
        return if (work.isBookmarked == true) "\u2665 $title" else title
    }

    /**
     * The rows that the list shows, as [listController] holds them: a row that [updateLike] sets
     * replaces that row in the controller, so the list redraws (also after the screen is recreated).
     */
    fun getItems(): MutableList<Any> = object : java.util.AbstractList<Any>() {
        override val size: Int get() = listController.rows.value.orEmpty().size
        override fun get(index: Int): Any = listController.rows.value.orEmpty()[index]
        override fun set(index: Int, element: Any): Any {
            val old = get(index)
            listController.dispatch(old.javaClass) { row -> if (row === old) element else row }
            return old
        }
    }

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

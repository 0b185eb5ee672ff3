package app.star

import app.listing.ListingFragment
import ceui.pixiv.api.PixivApiHolder
import kotlinx.coroutines.flow.MutableStateFlow
import novel.Novel
import session.SessionHolder

/**
 * The novels that a user ("user id" of the arguments, else the signed-in user) bookmarked, public
 * or private ([starType], "star type" of the arguments), under the tag of [starState].
 */
class StarDetailFragment : ListingFragment() {

    val starType: MutableStateFlow<String?> by lazy(LazyThreadSafetyMode.NONE) {
        MutableStateFlow(arguments?.getString("star type"))
    }

    val starState = MutableStateFlow(StarState())

    override suspend fun load(): List<Any> {
        val userId = arguments?.getLong("user id", 0L)?.takeIf { it != 0L } ?: SessionHolder.currentUserId()
        val tag = starState.value.content.ifEmpty { null }
        return PixivApiHolder.api.fetchBookmarks(userId, starType.value ?: "public", tag).novels.orEmpty()
    }

    override fun titleOf(row: Any): CharSequence = (row as Novel).title ?: row.id.toString()

    /** Shows the bookmarks again for the current type and tag. */
    fun refreshView() {
        listController.refresh()
    }
}

package app.star

import app.listing.ListingFragment
import app.network.response.Illust
import ceui.pixiv.api.PixivApiHolder
import kotlinx.coroutines.flow.MutableStateFlow
import session.SessionHolder

/**
 * The works that a user ("user id" of the arguments, else the signed-in user) bookmarked, public
 * or private ([starType], "star type" of the arguments), under the tag of [starState].
 */
class StarFragment : ListingFragment() {

    val starType: MutableStateFlow<String?> by lazy(LazyThreadSafetyMode.NONE) {
        MutableStateFlow(arguments?.getString("star type"))
    }

    val starState = MutableStateFlow(StarState())

    override suspend fun load(): List<Any> {
        val userId = arguments?.getLong("user id", 0L)?.takeIf { it != 0L } ?: SessionHolder.currentUserId()
        val tag = starState.value.content.ifEmpty { null }
        return PixivApiHolder.api.getUserBookmarkIllusts(userId, starType.value ?: "public", tag).illusts.orEmpty()
    }

    override fun titleOf(row: Any): CharSequence = (row as Illust).title ?: row.id.toString()

    /** Shows the bookmarks again for the current type and tag. */
    fun refreshView() {
        listController.refresh()
    }
}

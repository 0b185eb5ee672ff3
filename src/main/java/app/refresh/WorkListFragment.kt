package app.refresh

import app.listing.ListingController
import app.listing.ListingFragment
import app.network.response.Illust
import ceui.pixiv.api.PixivApiHolder
import session.SessionHolder

/**
 * The works of a user ("user id" of the arguments, else the signed-in user), one line each, from
 * the work at "initial_offset" on (30 a page), where a jump to a page or a date
 * (`DroppedEventRecorder.jumpTo`) opens the list.
 */
class WorkListFragment : ListingFragment() {

    override suspend fun load(): List<Any> {
        val userId = arguments?.getLong("user id", 0L)?.takeIf { it != 0L } ?: SessionHolder.currentUserId()
        val offset = arguments?.getInt("initial_offset", 0) ?: 0
        return PixivApiHolder.api.getUserIllusts("v1/user/illusts?filter=for_android&type=illust&user_id=$userId&offset=$offset").list.orEmpty()
    }

    override fun titleOf(row: Any): CharSequence = (row as Illust).title ?: row.id.toString()

    fun getController(): ListingController = listController
}

package app.load

import app.network.response.UserDetailResponse
import ceui.pixiv.api.PixivApiHolder
import kotlinx.coroutines.channels.Channel
import novel.Novel

/** Loads the profiles of novels' authors and hands each loaded profile on through [DEFAULT]. */
object ProfileLoader {

    /** The profiles loaded, in the order they were loaded. */
    @JvmField
    val DEFAULT: xi.j<UserDetailResponse> = xi.j(Channel.UNLIMITED)

    /** The profile of [novel]'s author (null for no novel or no author), also sent to [DEFAULT]. */
    @JvmStatic
    suspend fun load(novel: Novel?): UserDetailResponse? {
        val user = novel?.user ?: return null
        val detail = PixivApiHolder.getApi().getUserDetail(user.id)
        DEFAULT.send(detail)
        return detail
    }
}

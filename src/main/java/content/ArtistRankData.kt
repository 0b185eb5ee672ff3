package content

import app.network.response.Illust

/** A ranked artist ([user]) with some of their [works]; [kind] as the ranking gives it (2 there). */
data class ArtistRankData(
    @JvmField val works: List<Illust>,
    @JvmField val user: Illust.User,
    @JvmField val kind: Int,
) {
    companion object {
        /** [user] as the ranking shows it: not followed (ArtistRankSuspend). */
        @JvmStatic
        fun unfollowed(user: Illust.User): Illust.User = user.copy(isFollowed = false)
    }
}

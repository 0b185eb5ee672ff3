package ceui.pixiv.actions

import java.util.concurrent.ConcurrentHashMap

/** The follow state of users as this session's follow and unfollow actions left it, by user id. */
object FollowActions {
    private val following = ConcurrentHashMap<Long, Boolean>()

    /** True when the last action on [userId] was a follow. */
    @JvmStatic
    fun isFollowing(userId: Long): Boolean = following[userId] == true

    /** Records a follow ([followed] true) or an unfollow of [userId]. */
    @JvmStatic
    fun setFollowing(userId: Long, followed: Boolean) {
        following[userId] = followed
    }
}

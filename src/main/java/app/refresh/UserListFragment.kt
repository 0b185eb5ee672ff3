/*
 * Loads a user's public follow list for a listing screen and titles each row by the user's name.
 */
package app.refresh

import app.listing.ListingController
import app.listing.ListingFragment
import app.network.response.Illust
import ceui.pixiv.api.PixivApiHolder
import com.google.gson.Gson
import com.google.gson.JsonObject
import session.SessionHolder

/**
 * The users that a user ("user id" of the arguments, else the signed-in user) follows
 * publicly, one line each.
 */
class UserListFragment : ListingFragment() {

    override suspend fun load(): List<Any> {
        // A missing or zero "user id" falls back to the signed-in user.
        val userId = arguments?.getLong("user id", 0L)?.takeIf { it != 0L } ?: SessionHolder.currentUserId()
        val body = PixivApiHolder.api.getRaw("v1/user/following?restrict=public&user_id=$userId").string()
        val gson = Gson()
        // A null parse or a missing user_previews member gives an empty list.
        val previews = gson.fromJson(body, JsonObject::class.java)?.getAsJsonArray("user_previews") ?: return emptyList()
        // Previews without a user object are dropped.
        return previews.mapNotNull { preview ->
            preview.asJsonObject.get("user")?.let { gson.fromJson(it, Illust.User::class.java) }
        }
    }

    /**
     * A user with no name is titled by its id.
     */
    override fun titleOf(row: Any): CharSequence = (row as Illust.User).name ?: row.id.toString()

    fun getController(): ListingController = listController
}

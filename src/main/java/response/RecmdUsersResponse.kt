package response

import app.network.response.Illust
import com.google.gson.annotations.SerializedName

/** A page of recommended users, as the web API sends it: each user's preview and the next page's URL. */
class RecmdUsersResponse(
    @SerializedName("user_previews") val userPreviews: List<Preview>? = null,
    @SerializedName("next_url") val nextUrl: String? = null,
) {
    /** One recommended user. */
    class Preview(val user: Illust.User? = null)
}

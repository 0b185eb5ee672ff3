package response

import app.network.response.Illust
import com.google.gson.annotations.SerializedName

/** A page of recommended users, as the web API sends it: each user's preview. */
class RecmdUsersResponse(
    @SerializedName("user_previews") val userPreviews: List<Preview>? = null,
) {
    /** One recommended user. */
    class Preview(val user: Illust.User? = null)
}

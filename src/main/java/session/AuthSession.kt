package session

import com.google.gson.annotations.SerializedName

/**
 * A session of the app's own server for one account: its tokens, the account it belongs to, and
 * a generation that goes up with each refresh.
 */
class AuthSession(
    private val sessionId: String,
    private val generation: Long,
    private val ownerUid: Long,
    private val accessToken: String,
    private val refreshToken: String,
    private val accountKey: String,
    private val installationId: String,
) {
    fun sessionId() = sessionId
    fun generation() = generation
    fun accessToken() = accessToken
    fun refreshToken() = refreshToken
    fun accountKey() = accountKey
    fun installationId() = installationId
    fun isOwnedBy(uid: Long) = ownerUid == uid

    companion object {
        /** A refresh envelope as a session of the account; null when it lacks an id or tokens. */
        @JvmStatic
        fun fromEnvelope(body: RefreshResponse, accountKey: String, installationId: String): AuthSession? {
            val id = body.sessionId ?: return null
            return AuthSession(id, body.generation, body.uid, body.accessToken ?: return null,
                body.refreshToken ?: return null, accountKey, installationId)
        }
    }
}

/** The body of a refresh call. */
data class RefreshRequest(
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("installation_id") val installationId: String,
)

/** The server's answer to a refresh: the session's new envelope. */
data class RefreshResponse(
    @SerializedName("session_id") val sessionId: String? = null,
    val generation: Long = 0L,
    val uid: Long = 0L,
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
)

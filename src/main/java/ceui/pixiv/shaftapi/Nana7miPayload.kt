package ceui.pixiv.shaftapi

import app.network.response.Account

/**
 * The expired flag sits beside expiresAt; nothing here checks that they agree.
 */
data class Nana7miPayload(
    val uid: Long,
    val account: Account,
    val updatedAt: Long,
    val expiresAt: Long,
    val expired: Boolean,
) {
    /** True when the server marked it expired or its expiry time has passed. */
    fun isExpired(): Boolean = expired || (expiresAt > 0L && expiresAt <= System.currentTimeMillis())
}

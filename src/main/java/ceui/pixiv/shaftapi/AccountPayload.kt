package ceui.pixiv.shaftapi

import app.network.response.Account

/**
 * A borrowed account as the server lends it: its uid, the account (with its tokens), when the
 * server stored it and when it expires.
 */
data class AccountPayload(
    val uid: Long,
    val account: Account,
    val updatedAt: Long,
    val expiresAt: Long,
    val expired: Boolean,
) {
    /** True when the server marked it expired or its expiry time has passed. */
    fun isExpired(): Boolean = expired || (expiresAt > 0L && expiresAt <= System.currentTimeMillis())
}

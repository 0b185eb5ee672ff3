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
)

package ceui.pixiv.shaftapi

import app.network.response.Account

/** Account stored for a uid, with its update and expiry times. */
data class Nana7miResponse(
    val uid: Long? = null,
    val account: Account? = null,
    val updatedAt: Long? = null,
    val expiresAt: Long? = null,
    val expired: Boolean? = null,
)

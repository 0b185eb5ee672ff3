/*
 * Built with no arguments, uid and account are null and updatedAt is zero.
 */
package ceui.pixiv.shaftapi

import app.network.response.Account

data class RestoreConfirmResp(
    val uid: Long? = null,
    val account: Account? = null,
    val updatedAt: Long = 0L,
)

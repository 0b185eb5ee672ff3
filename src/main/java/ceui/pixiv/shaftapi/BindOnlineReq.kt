/*
 * Holds a uid and an Account; premiumAgeMs may be null.
 */
package ceui.pixiv.shaftapi

import app.network.response.Account

data class BindOnlineReq(
    val uid: Long,
    val account: Account,
    val premiumAgeMs: Long?,
)

/*
 * Request data that carries an email, a code and an Account together.
 */
package ceui.pixiv.shaftapi

import app.network.response.Account

data class BindConfirmReq(
    val email: String,
    val code: String,
    val account: Account,
)

/*
 * Holds only an email and a code, and both are required strings.
 */
package ceui.pixiv.shaftapi

data class RestoreConfirmReq(
    val email: String,
    val code: String,
)

/*
 * Built with no arguments, it is unbound, with no masked email and updatedAt zero.
 */
package ceui.pixiv.shaftapi

data class BindStatusResp(
    val bound: Boolean = false,
    val emailMasked: String? = null,
    val updatedAt: Long = 0L,
)

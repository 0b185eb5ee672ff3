/*
 * Built with no arguments, it holds ok as false and uid as null.
 */
package ceui.pixiv.shaftapi

data class BindOnlineAck(
    val ok: Boolean = false,
    val uid: Long? = null,
)

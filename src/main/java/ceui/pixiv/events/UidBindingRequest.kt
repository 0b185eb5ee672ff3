package ceui.pixiv.events

/** Binds the device's client id [cid] and its push [token] to [uid]. */
data class UidBindingRequest(
    val uid: Long,
    val cid: String,
    val token: String,
)

package ceui.pixiv.shaftapi

/** A single quota window with its usage and reset time. */
data class Nana7miQuotaWindow(
    val key: String = "",
    val scope: String = "",
    val windowHours: Int = 0,
    val used: Double = 0.0,
    val max: Int = 0,
    val remaining: Double? = null,
    val resetsAt: Long? = null,
)

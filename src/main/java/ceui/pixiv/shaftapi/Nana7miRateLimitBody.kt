package ceui.pixiv.shaftapi

/** Body of a rate-limit response. */
internal data class Nana7miRateLimitBody(
    val scope: String? = null,
    val retryAfterSeconds: Long? = null,
    val serverTime: Long? = null,
    val quotas: List<Nana7miQuotaWindow>? = null,
)

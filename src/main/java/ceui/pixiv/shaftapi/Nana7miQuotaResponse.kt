/*
 * Every field has a default, so quotas is an empty list rather than null.
 */
package ceui.pixiv.shaftapi

data class Nana7miQuotaResponse(
    val uid: Long? = null,
    val serverTime: Long? = null,
    val plan: Nana7miPlan? = null,
    val quotas: List<Nana7miQuotaWindow> = emptyList(),
)

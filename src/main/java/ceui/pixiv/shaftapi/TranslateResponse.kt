/*
 * Translation reply in which every field may be null except quotas, which defaults to an empty
 * list.
 */
package ceui.pixiv.shaftapi

data class TranslateResponse(
    val uid: Long? = null,
    val translations: List<String>? = null,
    val serverTime: Long? = null,
    val plan: Nana7miPlan? = null,
    val quotas: List<Nana7miQuotaWindow> = emptyList(),
)

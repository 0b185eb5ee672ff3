package ceui.pixiv.shaftapi

/** Cloud-translation allowance for an account. */
data class TranslateQuotaResponse(
    val uid: Long? = null,
    val serverTime: Long? = null,
    val enabled: Boolean? = null,
    val engine: CloudTranslateEngine? = null,
    val plan: Nana7miPlan? = null,
    val quotas: List<Nana7miQuotaWindow> = emptyList(),
)

package ceui.pixiv.shaftapi

/** Texts to translate into `lang` for a uid. */
data class TranslateRequest(
    val uid: Long,
    val texts: List<String>,
    val lang: String,
)

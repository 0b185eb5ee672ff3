package ceui.pixiv.shaftapi

/** The engine used for cloud translation. */
data class CloudTranslateEngine(
    val vendor: String? = null,
    val model: String? = null,
) {
    /**
     * Engine label for display ("vendor · model"); null if neither part is present.
     * Blank parts are skipped.
     */
    val displayName: String?
        get() = listOfNotNull(vendor?.takeUnless { it.isBlank() }, model?.takeUnless { it.isBlank() })
            .takeUnless { it.isEmpty() }
            ?.joinToString(" · ")
}

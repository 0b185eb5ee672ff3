package app.reader.settings

/** 阅读器字体项 */
data class ReaderFont(
    val id: String,
    val displayName: String,
    val isSystem: Boolean,
    val customFontId: Int = 0,
    val customPath: String? = null,
    val builtInFamily: String? = null,
    val builtInStyle: Int = 0
)

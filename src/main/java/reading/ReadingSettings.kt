package reading

/** The reader's display settings, as the settings screen sets them. */
data class ReadingSettings(
    val fontSize: Int,
    val lineSpacing: Float,
    val layout: ReadingLayout,
    val theme: String,
    val showPageNumber: Boolean,
    val keepScreenOn: Boolean,
)

/*
 * Lists the fonts the reader offers: the system default first, then the serif, sans-serif and
 * monospace built-in families, each keyed by a short id.
 */
package app.reader.settings

/** 阅读器可选的字体 */
object ReaderFontCatalog {
    val DEFAULT_FONT = ReaderFont(id = "system", displayName = "系统默认", isSystem = true)

    val fonts: List<ReaderFont> = listOf(
        DEFAULT_FONT,
        ReaderFont(id = "serif", displayName = "衬线", isSystem = false, builtInFamily = "serif"),
        ReaderFont(id = "sans", displayName = "无衬线", isSystem = false, builtInFamily = "sans-serif"),
        ReaderFont(id = "mono", displayName = "等宽", isSystem = false, builtInFamily = "monospace")
    )
}

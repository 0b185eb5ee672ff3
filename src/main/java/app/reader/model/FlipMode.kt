package app.reader.model

/** How the reader turns pages: sideways page by page, or one vertical scroll. */
enum class FlipMode {
    HORIZONTAL,
    VERTICAL,
}

package core

/** How the reader lays out a work's pages: side by side, or as one vertical strip. */
enum class ReadingMode {
    Horizontal,
    Vertical
}

package reading

/** How the reader lays out its pages: one scrolled column or pages turned one at a time. */
enum class ReadingLayout {
    Scroll,
    Paged,
}

package reader

/** How the comic reader lays out pages: one page at a time, or one long strip (webtoon). */
enum class ReaderMode { Paged, Webtoon }

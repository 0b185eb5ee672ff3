package reader

/** The side of the reader that a tap landed on. */
enum class ChapterSide { Left, Center, Right }

package app.reader.model

/** One block of a parsed novel text as the reader lists it, spanning sourceStart to sourceEnd in the source. */
sealed class ReaderItem {
    abstract val sourceStart: Int
    abstract val sourceEnd: Int
}

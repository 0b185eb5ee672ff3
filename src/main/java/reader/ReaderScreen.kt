package reader

/** The comic reader's screen. */
typealias ReaderScreen = comic.ComicReaderFragment

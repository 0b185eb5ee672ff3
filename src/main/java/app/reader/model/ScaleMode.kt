package app.reader.model

/** How a page image fills its cell: fitted inside, at its own size, or stretched to the cell. */
enum class ScaleMode {
    FIT,
    NONE,
    WIDTH,
}

/** The reader setting for page images is the same choice. */
typealias ImageScaleMode = ScaleMode

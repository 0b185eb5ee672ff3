package app.reader.model

/** Where the reader places a novel's images: in the text flow, or each on a page of its own. */
enum class ImagePlacement {
    INLINE,
    OWN_PAGE,
}

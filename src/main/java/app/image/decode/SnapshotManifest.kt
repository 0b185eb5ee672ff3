package app.image.decode

/** The parts of a [DecodeResult] that [DecodeResult.transform]'s block may change. */
class SnapshotManifest {
    /** The names of the transformations applied to the image, or null when none are listed. */
    var resumeTransforms: MutableList<String>? = null
}

package tagedit

/** Where the tag editor stands: loading the work, showing its tags, or stopped by a failure. */
enum class TagEditPhase {
    Loading,
    Content,
    Failed,
}

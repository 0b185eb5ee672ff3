package app.snapshot

/** What the snapshot manager's selection mode does with the selected snapshots. */
enum class IllustPageLoader {
    EXPORT,
    DELETE,
}

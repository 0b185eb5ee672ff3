package app.value

/** The type that [Value] is passed on as. */
interface SnapshotManifest

/*
 * A string-to-string asset map that is empty by default.
 */
package app.snapshot

data class SnapshotAssets(
    val assets: Map<String, String> = emptyMap()
)

/*
 * Wraps a list of comment threads, empty by default.
 */
package app.snapshot

data class SnapshotComments(
    val threads: List<SnapshotCommentThread> = emptyList()
)

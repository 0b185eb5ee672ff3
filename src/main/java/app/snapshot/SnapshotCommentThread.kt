/*
 * Pairs one top-level comment with its replies.
 */
package app.snapshot

import app.network.response.FeedItemWithId

data class SnapshotCommentThread(
    val comment: FeedItemWithId,
    val replies: List<FeedItemWithId>
)

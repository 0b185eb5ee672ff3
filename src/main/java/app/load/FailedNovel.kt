/*
 * Pairs a novel with an optional, possibly null, failure reason.
 */
package app.load

import novel.Novel

data class FailedNovel(
    val novel: Novel,
    val reason: String?,
)

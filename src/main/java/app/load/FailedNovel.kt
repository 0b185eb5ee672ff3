package app.load

import app.novel.Novel

/**
 * Pairs a novel with its failure reason, which may be null.
 */
data class FailedNovel(
    val novel: Novel,
    val reason: String?,
)

package novel

/**
 * A chapter of a novel's contents: [title] as shown in full ("第N章 title"), its [id], the [novel],
 * the [shortTitle] that the list shows, and the uncut title where the short one was cut (else null).
 */
data class ChapterItem(
    val title: String,
    val id: String,
    val novel: Novel,
    val shortTitle: String,
    val fullTitle: String?,
)

package app.artwork

import app.network.response.Illust

// How the artwork screen reads an Illust.

/** The number of pages; 0 while unknown. */
fun Illust.pageCount(): Int = pageCount

/** True for a placeholder with no work behind it (no id). */
fun Illust.isEmpty(): Boolean = id == 0L

/** Whether the work is bookmarked; unknown counts as not. */
fun Illust.isBookmarked(): Boolean = isBookmarked == true

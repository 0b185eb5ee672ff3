package toc

/** A chapter in a novel's table of contents: its [title] and the [index] of its first item. */
data class TocEntry(val index: Int, val title: String)

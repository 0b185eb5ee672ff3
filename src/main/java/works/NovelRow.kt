package works

import novel.Novel

/** A row of a selectable novel list. */
data class NovelRow(val novel: Novel)

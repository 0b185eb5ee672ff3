package sheets

import toc.TocEntry

/** The screen under a [TocSheet]: it lists the chapters of the open novel. */
interface TocHost {
    fun tocEntries(): List<TocEntry>
}

package app.feed

import app.listing.ListSource
import app.ranking.ListMode

/** Reads a novel list page: its novels and the URL of the next page ([ListMode.NOVEL]). */
object ChatFrame : ListSource.Callbacks by ListMode.NOVEL

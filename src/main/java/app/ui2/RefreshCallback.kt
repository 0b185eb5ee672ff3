package app.ui2

import ceui.lisa.database.IllustDownloadEntity

/** A row of the finished downloads, as its buttons (open, open the author, delete) hand it on. */
class RefreshCallback(@JvmField val download: IllustDownloadEntity)

package app.download.format

import androidx.annotation.StringRes
import ceui.pixiv.pshaft.R

/**
 * A file format that a novel download is written in: [key] names it on the command line and in
 * file names, [labelRes] is the text that the format dialog shows.
 */
enum class DownloadFormat(val key: String, @StringRes val labelRes: Int) {
    TXT("txt", R.string.format_txt),
    EPUB("epub", R.string.format_epub),
}

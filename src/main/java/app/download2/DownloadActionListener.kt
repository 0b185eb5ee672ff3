package app.download2

import app.download.format.DownloadFormat

/** A screen that starts a download once its format has been chosen. */
interface DownloadActionListener {
    /** A download format was chosen in the dialog whose tag is [selectedContent]. */
    fun onFormatSelected(format: DownloadFormat, selectedContent: String?)
}

package app.artwork

import queue.ActiveDownloadEntry

/** An active download as a short title for a log line: its file name cut to [maxLength] characters. */
class ActiveTitleTransform(private val maxLength: Int) : (ActiveDownloadEntry) -> CharSequence {
    override fun invoke(entry: ActiveDownloadEntry): CharSequence = entry.fileName().take(maxLength)
}

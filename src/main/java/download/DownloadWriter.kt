package download

import android.net.Uri

/** Where one download is written: the URI it goes to, and the end of the write (kept or dropped). */
interface DownloadWriter {
    /** Opens the target and gives its URI. */
    fun insert(): Uri

    /** The URI opened so far, null before [insert]. */
    fun currentUri(): Uri?

    /** Whether the file to be written is already there. */
    fun targetExists(): Boolean

    /** The URI, opening the target first when it is not open yet. */
    fun requireUri(): Uri

    /** Keeps what was written. */
    fun finishWrite()

    /** Drops what was written. */
    fun abandonWrite()
}

package media

import android.net.Uri

/**
 * MediaStore entries that were inserted as pending and are not yet published or deleted.
 */
object PendingUris {
    private val uris = LinkedHashSet<Uri>()

    /** Records [uri] as a pending entry. */
    @JvmStatic
    @Synchronized
    fun add(uri: Uri) {
        uris.add(uri)
    }

    /** Forgets [uri] once its entry is published or deleted. */
    @JvmStatic
    @Synchronized
    fun remove(uri: Uri) {
        uris.remove(uri)
    }
}

package media

import java.io.File

/**
 * The stamps of saved images: each saved image gets a modification time one millisecond after the
 * last, so that galleries sort the images in the order they were saved.
 */
object PagingRepository {
    private var last = 0L

    @Synchronized
    fun nextStamp(): Long {
        last = maxOf(System.currentTimeMillis(), last + 1)
        return last
    }

    fun applyStamp(file: File, stamp: Long) {
        file.setLastModified(stamp)
    }

    fun stampNow(file: File) = applyStamp(file, nextStamp())
}

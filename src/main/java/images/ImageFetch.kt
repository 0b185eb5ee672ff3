package images

/** One image fetch; [failed] is set once a read of it has failed. */
class ImageFetch {
    @Volatile
    var failed: Boolean = false
}

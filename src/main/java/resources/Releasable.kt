package resources

/** Something that holds a resource until [release]. */
interface Releasable {
    fun release()
}

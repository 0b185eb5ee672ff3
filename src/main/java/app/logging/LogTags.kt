package app.logging

/** Log tags of the network stack. */
object LogTags {
    /** The tag under the stack's prefix, "cr_" + [tag]. */
    @JvmStatic
    fun normalize(tag: String): String = "cr_$tag"
}

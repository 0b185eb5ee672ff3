package opener

/** A fragment or activity that opens an artwork for an artwork link in a text. */
fun interface IllustLinkHandler {
    fun openIllust(illustId: Long)
}

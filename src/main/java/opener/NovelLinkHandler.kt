package opener

/** A fragment or activity that opens a novel for a novel link in a text. */
fun interface NovelLinkHandler {
    fun openNovel(novelId: Long)
}

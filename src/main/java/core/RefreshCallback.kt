package core

/** Something that can be refreshed; back.DelegatingBackCallback's kind 2 calls it on back. */
fun interface RefreshCallback {
    fun refresh()
}

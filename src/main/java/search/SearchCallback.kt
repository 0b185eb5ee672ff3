package search

/** Receives the word picked in a search suggestion list. */
fun interface SearchCallback {
    fun onSearch(word: String)
}

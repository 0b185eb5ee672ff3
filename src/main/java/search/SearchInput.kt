package search

/** Reading of the text typed into the search box. */
object SearchInput {

    /**
     * True when [keyword] (trimmed) is a number alone, which looks a work or user up by its id
     * instead of searching by text. Null, blank or any other text gives false.
     */
    @JvmStatic
    fun isIdQuery(keyword: String?): Boolean {
        val text = keyword?.trim() ?: return false
        return text.isNotEmpty() && text.all { it in '0'..'9' }
    }
}

package app.network.base

/**
 * The source of a [FeedViewModel]'s rows: loads one page of them.
 */
interface ProfileCell<LOAD_PARAM> {
    /**
     * Loads the rows of one page: [param] null is the first page (a refresh), else the next-page
     * parameter that the model was given through [FeedViewModel.setResult].
     */
    suspend fun loadData(page: Int, param: LOAD_PARAM?): List<FeedItem>

    /** The next page's parameter after the last [loadData], null when that page was the last. */
    fun nextParam(): LOAD_PARAM? = null
}

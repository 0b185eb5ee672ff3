package app.search

/**
 * A screen that opens the search filter dialogs as its children and holds the loaded search
 * options they offer choices from.
 */
interface SearchFilterHostFragment {
    val searchViewModel: SearchOptionsViewModel?
}

package app.history

import androidx.fragment.app.Fragment

/**
 * The page of past searches, read from the application's discovery store (Shaft.discoveryStore).
 * Despite its name it is a page: its model comes through an ArgFactory over that store.
 */
class SearchHistoryViewModel : Fragment()

package app.ranking

import androidx.fragment.app.Fragment

/**
 * The browsing history page: the works and users opened lately, from the application's event
 * store (Shaft.eventStore), each shown as an [EventHistoryItem].
 */
class EventHistoryFragment : Fragment()

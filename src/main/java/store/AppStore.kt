package store

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's change counter: bumped when stored data (the download queue) changes, so that lists
 * observing [state] read again.
 */
object AppStore {
    @JvmField
    val state = MutableStateFlow(0)
}

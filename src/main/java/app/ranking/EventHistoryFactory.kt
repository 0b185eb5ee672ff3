package app.ranking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.history.EventStore

/** Makes the browsing history page's ViewModel over [store], through its one-argument constructor. */
class EventHistoryFactory(val store: EventStore) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(EventStore::class.java).newInstance(store)
}

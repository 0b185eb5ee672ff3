package app.ixvero

import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the progress of a streamed model request: the last chunk event that arrived. */
class MessageCacheStore {
    val progressEvents = MutableStateFlow<ProgressEvent?>(null)
}

package playback

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow

/** A media player's observable side: its state, position, last error and one-off events. */
class PlayerController {
    val stateFlow = MutableStateFlow<Any?>("idle")
    val progressFlow = MutableStateFlow<Any?>(0L)
    val errorFlow = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    val eventFlow = MutableSharedFlow<Any?>(extraBufferCapacity = 8)
}

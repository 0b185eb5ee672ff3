package actionstate

import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** The action pipeline's state: actions waiting, the actions handed on, and whether the network is up. */
class ActionState {
    /** Actions handed to the runner (b_2 case 12 collects them). */
    val events = MutableSharedFlow<Action>(extraBufferCapacity = 64)

    /** Whether the network is up (b_2 case 13 feeds it from the network watcher). */
    val online = MutableStateFlow(true)

    /** Actions waiting for the next refresh. */
    val pending = ConcurrentLinkedQueue<PendingAction>()
}

package ceui.pixiv.chat.api

import connection.ReadyEvent
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Always-running collector of the manager's ready events.
 */
private suspend fun alwaysOnRawLog() {
    // The collect body is empty, so ready events are consumed and discarded.
    ChatServiceLocator.manager.incoming
        .filterIsInstance<ReadyEvent>()
        .collect { }
}

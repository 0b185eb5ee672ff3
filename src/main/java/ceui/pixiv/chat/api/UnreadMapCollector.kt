package ceui.pixiv.chat.api

import ceui.pixiv.chat.api.ConversationItem
import kotlinx.coroutines.flow.FlowCollector

class UnreadMapCollector<T>(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null account or missing count gives false; only counts above zero give true.
        downstream.emit((value as ConversationItem?)?.unread_count?.let { it > 0 } ?: false)
    }
}

package ceui.pixiv.chat.api

import app.network.response.Account
import kotlinx.coroutines.flow.FlowCollector

class UnreadMapCollector<T>(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null account or missing count gives false; only counts above zero give true.
        downstream.emit((value as Account?)?.novelAuthor?.count?.let { it > 0 } ?: false)
    }
}

package ceui.pixiv.actions

import app.network.response.Account
import app.internal.helpers.MultiTypeHolder
import java.util.UUID

/**
 * Queues an "online" report for [currentUser] on the outbox and logs when the
 * outbox does not accept it.
 */
internal suspend fun accountOnlineReportJob(
    appLevelViewModel: Outbox,
    onlineCount: Long,
    currentUser: Account
) {
    // A fresh random id per call, so repeated reports are always separate operations.
    val operationId = UUID.randomUUID().toString()
    val accepted = appLevelViewModel.enqueue(PersistedOperation(
        operationId,
        "online",
        onlineCount,
        currentUser
    ), true)
    // Only a rejected enqueue is logged; an accepted one produces no output.
    if (!accepted) MultiTypeHolder.logYell("AccountOnlineOutbox", onlineCount)
}

package ceui.pixiv.actions

import androidx.lifecycle.asFlow
import ceui.lisa.network.ApiResult
import ceui.lisa.network.ShaftApiV2Client
import ceui.pixiv.events.EventBatchRequest
import ceui.pixiv.events.EventReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import session.SessionHolder

/**
 * The outbox of the account's "online" reports: each queued report goes to the app's server as a
 * signed event of its user; a refused report (4xx other than 429) is dropped, any other failure
 * is tried again later.
 */
internal object AccountOnlineReportOutbox {

    /** The outbox, kept under the name "account_online". */
    val outbox: Outbox by lazy { Outbox("account_online", ::send) }

    /**
     * Starts the outbox's drains (once) and queues an "online" report for the account signed in at
     * the start and for each account signed in later. The watch is registered on the main thread.
     */
    @JvmStatic
    fun start() {
        if (!outbox.start()) return
        outbox.scope.launch(Dispatchers.Main.immediate) {
            SessionHolder.currentAccount.asFlow()
                .filterNotNull()
                .distinctUntilChangedBy { it.user?.id ?: 0L }
                .collect { account ->
                    val uid = account.user?.id ?: 0L
                    if (uid > 0L) accountOnlineReportJob(outbox, uid, account)
                }
        }
    }

    /** Sends one report; null when the server took it. */
    suspend fun send(operation: PersistedOperation): RetryDecision? {
        val uid = operation.uid
        val signed = ShaftApiV2Client.signedHeadersFor(uid)
            ?: return RetryDecision(false, Outbox.backoff(operation.attempts))
        val event = EventReporter.Event(
            uid, operation.type, "user",
            EventReporter.buildPayload(operation.account?.user, "user", uid),
        )
        val result = ShaftApiV2Client.execute {
            ShaftApiV2Client.service().reportEvents(
                signed.first, signed.second, signed.third,
                EventBatchRequest(uid, operation.type, listOf(event)),
            )
        }
        return when {
            result is ApiResult.Success -> null
            result is ApiResult.Error && result.statusCode in 400..499 && result.statusCode != 429 ->
                RetryDecision(true, 0)
            else -> RetryDecision(false, Outbox.backoff(operation.attempts))
        }
    }
}

package ceui.pixiv.actions

import ceui.lisa.network.ApiResult
import ceui.lisa.network.ShaftApiV2Client
import ceui.pixiv.events.EventBatchRequest
import ceui.pixiv.events.EventReporter

/**
 * The outbox of the account's "online" reports: each queued report goes to the app's server as a
 * signed event of its user; a refused report (4xx other than 429) is dropped, any other failure
 * is tried again later.
 */
internal object AccountOnlineReportOutbox {

    /** The outbox, kept under the name "account_online". */
    val outbox: Outbox by lazy { Outbox("account_online", ::send) }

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

package app.borrow

import app.network.response.NovelPage
import ceui.pixiv.shaftapi.AccountPayload
import kotlinx.coroutines.CancellationException

/**
 * Runs the page load [block] for the lent [account] under [label] ([TimedRequestRunner]); when it
 * fails for want of a usable lent account, renews the account through [source] and runs it again,
 * as often as [settings] allow.
 */
suspend fun <T> PagingRepository.fetchPage(
    account: AccountPayload,
    label: String,
    source: AccountSource,
    settings: ShaftSettings,
    block: suspend () -> Any?,
): T {
    var attempt = 0
    while (true) {
        try {
            @Suppress("UNCHECKED_CAST")
            return TimedRequestRunner.measure(label) { block() } as T
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (attempt >= settings.retries || !BorrowedAccountErrorChecker.isBorrowedAccountError(e)) throw e
            attempt++
            source.fetchToken(null)
        }
    }
}

/** The novel page of [query] that [block] loads for its page token, run as [fetchPage] runs it. */
suspend fun PagingRepository.loadSection(
    account: AccountPayload,
    label: String,
    query: SectionQuery,
    settings: ShaftSettings,
    block: suspend (String) -> Any?,
): NovelPage = fetchPage(account, label, AccountSource(this), settings) { block(query.pageToken) }

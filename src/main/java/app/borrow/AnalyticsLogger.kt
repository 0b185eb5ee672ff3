package app.borrow

import analytics.AnalyticsHolder
import app.internal.helpers.MultiTypeHolder
import kotlinx.coroutines.CancellationException

/** Runs a search's loads and logs how they went: what was searched, how long it took, how it ended. */
class AnalyticsLogger {

    /**
     * Runs [first], and [second] when [first] fails for want of a usable borrowed account, and
     * logs the search ([keyword] in [target], sorted by [sort], under [label], [tag], [note]) with
     * the time since [startedAt] and how it ended.
     */
    suspend fun logSearch(
        keyword: String?,
        target: String?,
        sort: String?,
        label: String?,
        startedAt: Long,
        first: (suspend () -> Any?)?,
        second: (suspend () -> Any?)?,
        tag: String?,
        note: String?,
    ): Any? {
        try {
            val result = try {
                first?.invoke()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                if (second == null || !BorrowedAccountErrorChecker.isBorrowedAccountError(e)) throw e
                second.invoke()
            }
            return result
        } catch (e: Throwable) {
            AnalyticsHolder.shared.tag("sadadsdasdw2")
            MultiTypeHolder.logOutput(label, e.javaClass.simpleName)
            throw e
        } finally {
            AnalyticsHolder.shared.tag("sadadsdasdw2")
            MultiTypeHolder.logVerbose(keyword, target, sort, label, tag, note, System.currentTimeMillis() - startedAt)
        }
    }

    /**
     * Logs the parameters of a search ([keyword] and [plainKeyword] in [target], for the page
     * type [type], with the media filter [options] (the requester's requestOptions)) and the time since [startedAt]; returns [label].
     */
    suspend fun logSearchParams(
        keyword: String?,
        plainKeyword: String?,
        type: Class<*>?,
        target: String?,
        startedAt: Long,
        options: app.media.MediaFilter?,
        label: String?,
    ): Any? {
        AnalyticsHolder.shared.tag("sadadsdasdw2")
        MultiTypeHolder.logVerbose(keyword, plainKeyword, type?.simpleName, target, options, label,
            System.currentTimeMillis() - startedAt)
        return label
    }
}

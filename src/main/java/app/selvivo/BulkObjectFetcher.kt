package app.selvivo

import app.selvivo.BulkJob as ReaderHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

/**
 * Fetches every page of a bulk job, hands each page's items to the sink and
 * emits progress events to [repo] along the way.
 */
internal suspend fun ReaderHelper.fetchBulkObjects(repo: FlowCollector<Any>) {
    val pill = pageSource
    repo.emit(TaskStarted(jobName, pill.totalOperationLabel))
    var itemsImported = 0
    var pagesAscended = 1
    val jobStartMs = System.currentTimeMillis()
    try {
        repo.emit(Networking(pagesAscended, pill.endpoint))
        var tPage = System.currentTimeMillis()
        var page = pill.load()
        while (true) {
            // Time spent on the page request.
            val pageFetchMs = System.currentTimeMillis() - tPage
            val items = page?.items.orEmpty()
            // The running total here assumes every fetched item imports; the real count only
            // updates after the sink runs.
            repo.emit(
                ResultCallback(
                    pagesAscended,
                    items.size,
                    itemsImported + items.size,
                    pageFetchMs,
                )
            )

            if (items.isNotEmpty()) {
                // Only the count the sink returns is added, which may be less than items.size.
                itemsImported += sink.process(repo, items)
                repo.emit(EnqueuedEvent(itemsImported))
            }

            val loadUrl = page?.nextUrl
            if (loadUrl.isNullOrEmpty()) break

            // Wait 2s between page requests and announce the pause first.
            repo.emit(CooldownStarted(2000L))
            delay(2000L)
            // Incremented before loadNext, so a failure names the page being fetched.
            pagesAscended++
            // Long URLs are shown as head + ellipsis + tail.
            val pretty = if (loadUrl.length <= 64) loadUrl else (
                loadUrl.take(40) +
                "\u2026" +
                loadUrl.takeLast(20)
                )
            repo.emit(Networking(pagesAscended, pretty))
            tPage = System.currentTimeMillis()
            page = pill.loadNext(loadUrl)
        }

        reporter.report(true, itemsImported)
        repo.emit(
            ImportDone(
                itemsImported,
                System.currentTimeMillis() - jobStartMs,
                pagesAscended,
            )
        )

    } catch (e: CancellationException) {
        // Cancellation from delay or emit is rethrown so that stopping the job is not reported as
        // a failed import.
        throw e
    } catch (e: Exception) {
        timber.log.Timber.tag("BulkObjectFetcher")
        timber.log.Timber.w(e)
        reporter.report(false, itemsImported)
        repo.emit(
            SpinnerSelectListener(
                pagesAscended,
                e.message ?: e.javaClass.simpleName,
            )
        )
    }
}

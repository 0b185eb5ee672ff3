package app.series

import ceui.pixiv.api.ApiClient
import ceui.pixiv.widgets.ProgressImageButton
import common.AppContext
import kotlinx.coroutines.CancellationException
import novels.NovelSeries
import java.util.concurrent.ConcurrentHashMap

/** The signed-in user's watchlist of novel series, as far as this app run changed it. */
object SeriesWatchlist {
    private val added = ConcurrentHashMap<Long, Boolean>()

    /** Whether [series] is on the watchlist. */
    fun isAdded(series: NovelSeries): Boolean = added[series.id] ?: series.watchlistAdded

    /**
     * Puts [series] on the watchlist or takes it off; [button] (loading meanwhile) shows the new
     * state as selected. A failure is shown in a toast and changes nothing.
     */
    suspend fun toggle(series: NovelSeries, button: ProgressImageButton) {
        val wasAdded = isAdded(series)
        try {
            val api = ApiClient.api()
            if (wasAdded) api.deleteNovelWatchlist(series.id).close() else api.addNovelWatchlist(series.id).close()
            added[series.id] = !wasAdded
            button.isSelected = !wasAdded
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppContext.showToast(e.message)
        } finally {
            button.stopLoading()
        }
    }
}

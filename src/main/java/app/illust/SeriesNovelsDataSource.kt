package app.illust

import app.network.base.FeedItem
import app.network.base.ProfileCell
import ceui.pixiv.api.ApiClient
import store.ObjectStore

/**
 * The rows of the novel series [seriesId]: on the first page the series' header, its info row and
 * the novels' label, then its novels page by page (next page by URL), and after the last page a
 * footer. Loaded novels are kept in the object store, from which they are opened.
 */
class SeriesNovelsDataSource(private val seriesId: Long) : ProfileCell<String> {
    private var next: String? = null
    private var firstNovelId: Long? = null
    private var count = 0

    override suspend fun loadData(page: Int, param: String?): List<FeedItem> {
        val api = ApiClient.api()
        val response = if (param == null) api.getNovelSeries(seriesId) else api.getNovelSeriesPage(param)
        val novels = response.novels.orEmpty()
        novels.forEach { ObjectStore.put(it.id, it) }
        val rows = ArrayList<FeedItem>()
        if (param == null) {
            count = 0
            firstNovelId = novels.firstOrNull()?.id
            val series = response.detail
            if (series != null) {
                rows.add(SeriesHeaderItem(series))
                rows.add(SeriesInfoItem(series))
                rows.add(NovelSectionItem(series.novelCount))
            }
        }
        novels.mapTo(rows) { SeriesNovelItem(it) }
        count += novels.size
        next = response.nextUrl?.takeIf { it.isNotEmpty() }
        if (next == null) rows.add(NovelFooterItem(firstNovelId, count))
        return rows
    }

    override fun nextParam(): String? = next
}

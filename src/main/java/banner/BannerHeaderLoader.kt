package banner

import app.network.base.FeedItem
import app.network.base.ProfileCell
import ceui.pixiv.api.NetworkTestFragment

/**
 * The comic page's rows with the banner row on top: on the first page the banners that [banners]
 * gives, as one [BannerHeaderItem] (none when there are no banners), then the rows of [rows].
 */
class BannerHeaderLoader(
    private val banners: suspend () -> List<NetworkTestFragment>,
    private val rows: ProfileCell<String>,
) : ProfileCell<String> {

    override suspend fun loadData(page: Int, param: String?): List<FeedItem> = load(param)

    /** The rows of the page [param] (null: the first page, with the banner row). */
    suspend fun load(param: String?): List<FeedItem> {
        val items = rows.loadData(0, param)
        if (param != null) return items
        val header = banners()
        return if (header.isEmpty()) items else listOf<FeedItem>(BannerHeaderItem(ArrayList(header))) + items
    }

    override fun nextParam(): String? = rows.nextParam()
}

package app.feed2

import app.network.base.FeedItem
import app.network.base.ProfileCell
import app.network.response.Illust
import ceui.lisa.activities.Shaft
import ceui.pixiv.api.PixivApiHolder
import model.HotTagsResponse

/**
 * The hot tags of a content type ("illust" or "novel") from the site, in one page: the first tag
 * as a [RankingFeedTab] (across the grid), the others as [RecommendFeedTab]s.
 */
class HotTagsSource(private val contentType: String) : ProfileCell<String> {
    override suspend fun loadData(page: Int, param: String?): List<FeedItem> {
        val body = PixivApiHolder.client().getRaw("v1/trending-tags/$contentType?filter=for_android")
        val response = body.use { Shaft.sGson.fromJson(it.charStream(), HotTagsResponse::class.java) }
        return response?.trendTags.orEmpty().mapIndexed { index, t ->
            val tag = Illust.Tag(t.tag, t.translatedName)
            if (index == 0) RankingFeedTab(tag, t.illust) else RecommendFeedTab(tag, t.illust)
        }
    }
}

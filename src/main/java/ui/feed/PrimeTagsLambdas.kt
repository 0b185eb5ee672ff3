package ui.feed

import app.download2.IllustItem
import app.network.base.FeedItem
import app.network.base.ProfileCell
import ceui.lisa.network.ApiResult
import ceui.lisa.network.ShaftApiV2Client

/**
 * The sources of the prime tags screen: kind 0 is the feed of the works under the prime tags, from
 * the app's own server, a page at a time (the parameter is the next page's offset).
 */
class PrimeTagsLambdas(val kind: Int) : () -> ProfileCell<*> {

    override fun invoke(): ProfileCell<*> = when (kind) {
        0 -> object : ProfileCell<String> {
            override suspend fun loadData(page: Int, param: String?): List<FeedItem> {
                val result = ShaftApiV2Client.execute {
                    ShaftApiV2Client.service().primeTagIllusts(param?.toIntOrNull())
                }
                return when (result) {
                    is ApiResult.Success -> result.data?.illusts.orEmpty().map { IllustItem(it) }
                    is ApiResult.Error -> throw IllegalStateException(result.message ?: "HTTP ${result.statusCode}")
                }
            }
        }
        else -> throw IllegalArgumentException("PrimeTagsLambdas kind $kind")
    }
}

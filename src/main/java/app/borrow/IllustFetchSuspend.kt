/*
 * Two suspending illust fetches that go through PixivApiHolder. One returns ShaftApiClient's
 * untyped result. The other picks the detail or fallback call by type.
 */
package app.borrow

import ceui.pixiv.api.PixivApiHolder
import ceui.pixiv.shaftapi.ShaftApiClient
import app.network.response.IllustDetail

object IllustFetchSuspend {
    suspend fun fetchFromShaft(id: Long, type: String): Any? {
        return ShaftApiClient.fetchIllust(PixivApiHolder.requestContext(), id, type)
    }

    suspend fun fetchIllustDetail(
        type: String,
        page: Long
    ): IllustDetail {
        // Any type other than exactly "illust" takes the fallback. Either cast throws if the
        // result is not an IllustDetail.
        if(type=="illust"){
            return PixivApiHolder.apiClient().fetchIllustDetail(page) as IllustDetail
        }else{
           return PixivApiHolder.apiClient().fetchIllustDetailFallback(page) as IllustDetail
        }
    }
}

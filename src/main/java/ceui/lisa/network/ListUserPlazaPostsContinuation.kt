/*
 * Loads plaza posts for id 0: it signs first, runs the call through execute, and on success passes
 * the items to the client.
 */
package ceui.lisa.network

// 请求成功时把返回的条目交给 ShaftApiV2Client 处理，结果原样返回
internal suspend fun listUserPlazaPostsContinuation(): ApiResult<PlazaUserPostsResponse> {
    // The signature is built before the call because the lambda sends these values with the
    // request.
    val signed = ShaftApiV2Client.signedHeadersFor(0L)
    val result = ShaftApiV2Client.execute { listUserPlazaPostsLambda(0L, 0, null, signed) }
    if (result is ApiResult.Success) {
        ShaftApiV2Client.onItemsLoaded(result.data.items)
    }
    return result
}

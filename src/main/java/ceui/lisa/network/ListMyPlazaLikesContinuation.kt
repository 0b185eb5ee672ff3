/*
 * Two helpers for the caller's plaza likes: one returns a fixed error without contacting the
 * server, and the other hands a successful page's items to the client before passing the result
 * on.
 */
package ceui.lisa.network

// 不发请求，直接返回 login_required 错误
internal suspend fun listMyPlazaLikesContinuation(): ApiResult<PlazaLikesResponse> {
    // No request is made, so status 0 does not come from a server response.
    return ApiResult.Error<PlazaLikesResponse>(
        statusCode = 0,
        message = "login_required",
        rawBody = null,
    )
}

// 请求成功时把返回的条目交给 ShaftApiV2Client 处理，结果原样返回
internal fun onMyPlazaLikesResult(result: ApiResult<PlazaLikesResponse>): ApiResult<PlazaLikesResponse> {
    if (result is ApiResult.Success) {
        ShaftApiV2Client.onItemsLoaded(result.data.items)
    }
    return result
}

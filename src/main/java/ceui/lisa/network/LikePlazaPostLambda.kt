/*
 * Sends a like request for one plaza post, passing the caller's text body on as a raw request
 * body.
 */
package ceui.lisa.network

import okhttp3.RequestBody.Companion.toRequestBody

// body 是已序列化好的请求体文本，按 ShaftApiV2Client 的媒体类型包装后发出
internal suspend fun likePlazaPostLambda(
    postId: Long,
    body: String
): ApiResult<PlazaLikeResponse?> {
    val service = ShaftApiV2Client.service()
    // OkHttp encodes the text as UTF-8 unless the media type names another charset.
    val rawBody = body.toRequestBody(ShaftApiV2Client.mediaType())
    return service.likePlazaPost(postId, rawBody)
}

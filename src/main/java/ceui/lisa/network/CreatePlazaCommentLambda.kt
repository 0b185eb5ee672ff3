package ceui.lisa.network

import okhttp3.RequestBody.Companion.toRequestBody

// body is the finished JSON text of the request (the signer's uid, ts and sign, and the text),
// sent with ShaftApiV2Client's media type.
internal suspend fun createPlazaCommentLambda(
    postId: Long,
    body: String
): ApiResult<PlazaComment?> {
    val service = ShaftApiV2Client.service()
    val rawBody = body.toRequestBody(ShaftApiV2Client.mediaType())
    return service.createPlazaComment(postId, rawBody)
}

/*
 * Loads up to limit comments for one plaza post, paged by the before cursor.
 */
package ceui.lisa.network

internal suspend fun listPlazaCommentsLambda(
    postId: Long,
    limit: Int,
    before: Long?
): ApiResult<PlazaCommentsResponse?> {
    val service = ShaftApiV2Client.service()
    return service.listPlazaComments(postId, limit, before)
}

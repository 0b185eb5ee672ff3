/*
 * Lists the plaza posts liked by uid, passing timestamp, signature, page size and cursor unchanged
 * to the service.
 */
package ceui.lisa.network

internal suspend fun listMyPlazaLikesLambda(
    uid: Long,
    tsStr: String?,
    sig: String?,
    limit: Int,
    before: Long?
): ApiResult<PlazaLikesResponse?> {
    return ShaftApiV2Client.service().listMyPlazaLikes(uid, tsStr, sig, limit, before)
}

/*
 * Requests one page of a user's posts through ShaftApiV2Client's current service; the answer comes
 * wrapped in an ApiResult.
 */
package ceui.lisa.network

// signed 的三个值依次作为签名参数传给接口，为 null 时都不传
internal suspend fun listUserPlazaPostsLambda(
    uid: Long,
    limit: Int,
    before: Long?,
    signed: Triple<String, String, String>?
): ApiResult<PlazaUserPostsResponse> {
    return ShaftApiV2Client.service()
        .listUserPlazaPosts(uid, limit, before, signed?.first, signed?.second, signed?.third)
}

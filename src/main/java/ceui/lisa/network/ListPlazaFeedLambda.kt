/*
 * Loads one page of the plaza feed with page size, optional cursor and optional signature values.
 */
package ceui.lisa.network

// signed 的三个值依次作为签名参数传给接口，为 null 时都不传
internal suspend fun listPlazaFeedLambda(
    limit: Int,
    before: Long?,
    signed: Triple<String, String, String>?
): ApiResult<PlazaFeedResponse?> {
    val service = ShaftApiV2Client.service()
    return service.listPlazaFeed(limit, before, signed?.first, signed?.second, signed?.third)
}

/*
 * Fetches one plaza post by id through the shared ShaftApiV2Client service, optionally with
 * signature values.
 */
package ceui.lisa.network

// signed 的三个值依次作为签名参数传给接口，为 null 时都不传
internal suspend fun getPlazaPostLambda(
    id: Long,
    signed: Triple<String, String, String>?
): ApiResult<PlazaItem?> {
    return ShaftApiV2Client.service().getPlazaPost(
        id,
        signed?.first,
        signed?.second,
        signed?.third
    )
}

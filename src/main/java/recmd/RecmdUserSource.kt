package recmd

import ceui.lisa.activities.Shaft
import ceui.lisa.fragments.UserHandoff
import ceui.pixiv.api.PixivApiHolder
import java.util.concurrent.atomic.AtomicReference

/** The pages of recommended users; the first comes from [handoff] when one was handed over. */
class RecmdUserSource(
    @JvmField val handoff: AtomicReference<UserHandoff?>,
    @JvmField val nextUrl: String?,
    @JvmField val flags: Int,
) {
    /** The users handed over (once), else the web API's page of [responseClass] at [nextUrl] (the first when null). */
    suspend fun load(responseClass: Class<*>): Any =
        handoff.getAndSet(null) ?: Shaft.sGson.fromJson(PixivApiHolder.api.getRaw(nextUrl ?: "v1/user/recommended?filter=for_android").string(), responseClass)
}

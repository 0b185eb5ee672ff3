package ceui.pixiv.db.mirror

import ceui.pixiv.api.ApiClient
import ceui.pixiv.api.PixivApiHolder
import com.google.gson.Gson

/** Reads a page of the web API by its full URL (a next page) and parses it with [gson]. */
class MirrorClient(private val api: ApiClient, private val gson: Gson) {

    suspend fun <T> get(url: String, type: Class<T>): T =
        api.getRaw(url).use { body -> gson.fromJson(body.charStream(), type) }
}

/** The mirror's page client: the current web API client, parsing with [pagingGson]. */
fun mirrorClient(): MirrorClient = MirrorClient(PixivApiHolder.api, pagingGson)

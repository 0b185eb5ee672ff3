package ceui.lisa.fragments

import app.network.response.Illust
import ceui.pixiv.api.ApiClient

/**
 * Loads the illusts that the spotlight widget picks from. [mode] and [restType] are kept as the
 * caller gives them; the list loaded is the day ranking.
 */
class SpotlightLoadBlock(val mode: Int, val restType: Int) {

    suspend fun loadData(): List<Illust> =
        ApiClient.api().getUserIllusts("v1/illust/ranking?mode=day").items
}

/*
 * Forwards an input string and key to the API client's illust or novel fetch.
 */
package app.borrow

import ceui.pixiv.api.ApiClient

internal suspend fun stringFetchIllusts(api: ApiClient, input: String, key: String): Any? =
    api.fetchIllusts(input, key)

internal suspend fun stringFetchNovels(api: ApiClient, input: String, key: String): Any? =
    api.fetchNovels(input, key)

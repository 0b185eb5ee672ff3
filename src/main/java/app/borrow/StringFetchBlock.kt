package app.borrow

import ceui.pixiv.api.ApiClient

/** The search for [word], as a block: artworks for kind 0, novels for any other kind ([apiRequest]). */
class StringFetchCoroutine(
    private val api: ApiClient,
    private val word: String,
    private val kind: Int,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? = apiRequest(kind, api, word)
}

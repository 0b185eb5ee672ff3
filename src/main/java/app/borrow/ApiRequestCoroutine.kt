package app.borrow

import ceui.pixiv.api.ApiClient

// Kind 0 requests illusts, any other kind requests novels.
internal suspend fun apiRequest(kind: Int, api: ApiClient, keyword: String): Any? =
    if (kind == 0) api.getIllusts(keyword) else api.getNovels(keyword)

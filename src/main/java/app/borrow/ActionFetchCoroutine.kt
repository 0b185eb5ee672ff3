package app.borrow

import app.network.response.IllustPage
import app.network.response.NovelPage
import ceui.pixiv.actions.ActionDispatcher
import ceui.pixiv.actions.CacheResult
import ceui.pixiv.actions.DispatchPriority
import ceui.pixiv.shaftapi.AccountPayload
import kotlin.jvm.internal.Ref

/**
 * The account is read from the ref when this runs, so a payload assigned after the ref is captured
 * is the one sent.
 */
internal suspend fun actionFetch(repo: PagingRepository, account: Ref.ObjectRef<AccountPayload>, key: String): Any? =
    repo.loadPage(account.element, key)

// Loads the first page directly, or through the dispatcher as a cache hit when one is given.
internal suspend fun actionFetch(actions: ActionDispatcher?, page: IllustPage, key: String): Any? =
    if (actions == null) IllustPageLoader(page, null, 0).invoke()
    else actions.dispatch(DispatchPriority.FIRST, CacheResult.CACHE_HIT, null, null, key,
        IllustPageLoader(page, null, 0))

/**
 * Novel counterpart of the first-page load above, with the same FIRST priority and loader argument
 * 0.
 */
internal suspend fun actionFetch(actions: ActionDispatcher?, page: NovelPage, key: String): Any? =
    if (actions == null) NovelPageLoader(page, null, 0).invoke()
    else actions.dispatch(DispatchPriority.FIRST, CacheResult.CACHE_HIT, null, null, key,
        NovelPageLoader(page, null, 0))

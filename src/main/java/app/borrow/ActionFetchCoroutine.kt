/*
 * Starts a first-page load, either from a paging repository or by building a load lambda for an
 * illust or novel page that runs inline or is handed to the dispatcher at FIRST priority under the
 * key.
 */
package app.borrow

import app.network.response.IllustPage
import app.network.response.NovelPage
import ceui.pixiv.actions.ActionDispatcher
import ceui.pixiv.actions.CacheResult
import ceui.pixiv.actions.DispatchPriority
import ceui.pixiv.shaftapi.AccountPayload
import kotlin.jvm.internal.Ref

/**
 * Reads the account out of the reference when called, so whatever value it holds at that moment is
 * the one passed on.
 */
internal suspend fun actionFetch(repo: PagingRepository, account: Ref.ObjectRef<AccountPayload>, key: String): Any? =
    repo.loadPage(account.element, key)

// Loads the first page directly, or through the dispatcher as a cache hit when one is given.
internal suspend fun actionFetch(actions: ActionDispatcher?, page: IllustPage, key: String): Any? =
    if (actions == null) (RenewLoadSuspendLambda(page, null, 0) as suspend () -> Any?).invoke()
    else actions.dispatch(DispatchPriority.FIRST, CacheResult.CACHE_HIT, null, null, key,
        (RenewLoadSuspendLambda(page, null, 0) as suspend () -> Any?))

/**
 * Novel twin of the illust overload, with the same priority, cache mode and third argument 0, but
 * the work is a RefreshSuspendLambda.
 */
internal suspend fun actionFetch(actions: ActionDispatcher?, page: NovelPage, key: String): Any? =
    if (actions == null) (RefreshSuspendLambda(page, null, 0) as suspend () -> Any?).invoke()
    else actions.dispatch(DispatchPriority.FIRST, CacheResult.CACHE_HIT, null, null, key,
        (RefreshSuspendLambda(page, null, 0) as suspend () -> Any?))

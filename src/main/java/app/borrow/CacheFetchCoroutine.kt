/*
 * Mirrors the first-page fetchers for the following page: the same illust and novel lambdas are
 * built with third argument 1 instead of 0 and dispatched at NEXT rather than FIRST priority,
 * still marked as a cache hit.
 */
package app.borrow

import app.network.response.IllustPage
import app.network.response.NovelPage
import ceui.pixiv.actions.ActionDispatcher
import ceui.pixiv.actions.CacheResult
import ceui.pixiv.actions.DispatchPriority

// Loads the next page directly, or through the dispatcher as a cache hit when one is given.
internal suspend fun cacheFetch(actions: ActionDispatcher?, page: IllustPage, key: String): Any? =
    if (actions == null) (RenewLoadSuspendLambda(page, null, 1) as suspend () -> Any?).invoke()
    else actions.dispatch(DispatchPriority.NEXT, CacheResult.CACHE_HIT, null, null, key,
        (RenewLoadSuspendLambda(page, null, 1) as suspend () -> Any?))

/**
 * Novel version, built on RefreshSuspendLambda and keeping the illust overload's NEXT priority and
 * argument 1.
 */
internal suspend fun cacheFetch(actions: ActionDispatcher?, page: NovelPage, key: String): Any? =
    if (actions == null) (RefreshSuspendLambda(page, null, 1) as suspend () -> Any?).invoke()
    else actions.dispatch(DispatchPriority.NEXT, CacheResult.CACHE_HIT, null, null, key,
        (RefreshSuspendLambda(page, null, 1) as suspend () -> Any?))

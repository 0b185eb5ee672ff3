// lifecycle's BlockRunner and Room's TriggerBasedInvalidationTracker are internal to their libraries,
// so the visibility checks are suppressed here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks

import android.app.Application

import androidx.lifecycle.BlockRunner
import androidx.lifecycle.BlockRunnerParts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.room.TriggerBasedInvalidationTracker
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.work.CoroutineWorker
import androidx.work.CoroutineWorkerParts

import auth.InvalidRefreshTokenException as InvalidTokenException
import auth.OAuthUtils as TokenRefresher

import ceui.lisa.activities.MainActivity as HostActivity

import cache.IllustCache

import ceui.lisa.activities.MainActivity
import ceui.lisa.activities.Shaft
import ceui.lisa.fragments.FragmentSolbeTor
import ceui.lisa.fragments.FragmentSearchList
import ceui.lisa.utils.SettingsSaver
import ceui.pixiv.actions.TelemetryService
import ceui.pixiv.api.ApiClient
import ceui.pixiv.db.mirror.MirrorStore as BookmarkFilter
import ceui.pixiv.db.mirror.MirrorDaoImpl
import ceui.pixiv.db.mirror.MirrorQueries
import ceui.pixiv.db.mirror.TransactionHelper as MirrorSort
import ceui.pixiv.pshaft.R
import ceui.pixiv.ui.account.AccountPredicate
import ceui.pixiv.ui.debug.DialogRequest
import ceui.pixiv.ui.debug.NetworkTestViewModel
import ceui.pixiv.ui.pinned.ChokeHandler

import cleanup.CacheFragment

import ceui.pixiv.db.mirror.MirrorDatabase

import app.illust.IllustDetailSource
import detail.IllustPage

import discovery.AdRegistry
import discovery.DiscoveryLoader
import discovery.DiscoveryViewModel

import flows.FlowCollectors

import gallery.PlayerBinder

import home.DexPatcher

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.withContext

import lists.IllustListViewModel
import lists.IllustsFailed
import lists.IllustsLoaded
import lists.PageLoader

import mapping.ItemMapper

import app.network.response.Account as LoginAccount

import operators.MappedCollector

import pages.NovelListViewModel
import pages.NovelsFailed
import pages.NovelsLoaded

import panels.PanelFragment

import playback.PlayerController

import session.SessionHolder as SessionStore

import state.AppState

import sync.FilePatcher

import app.artwork.BackgroundTask

import touch.VideoDetailFragment

import app.download2.ModelDownloadFragment
import app.download2.ProgressThrottle

import common.AppContext

import video.LogoView
import video.VideoResolver

import widgets.ProgressPanel
import app.fetch.ModelFetchTask as SynonymDictionary

import timber.log.Timber

import zoom.ZoomImageView

/**
 * Runs one of many unrelated suspend bodies as a single function value that takes a
 * CoroutineScope, with kind choosing the body when run is called. target holds the object that the
 * chosen body works on and is cast to the type that body expects, so a kind paired with the wrong
 * target fails with ClassCastException. label is read only by kind 28, and the constructor used
 * from Java sets it to 0. Most bodies return Unit, while a few return a loaded value, a token or
 * query rows. Any kind outside 0 to 28 falls through to the CacheFragment body at the end.
 */
class SuspendTaskRunner(
    private val kind: Int,
    private var target: Any?,
    // For kind 28 this is the page offset of the bookmark query.
    private var label: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * The form that the Java callers use, with the completion as the third argument: launch
     * supplies the completion itself, so it is not kept.
     */
    constructor(kind: Int, target: Any?, completion: Continuation<Any?>?) : this(kind, target, 0)

    /**
     * Delegates to run, so the same body can also be called directly with a scope.
     */
    override suspend fun invoke(param: CoroutineScope): Any? = run(param)

    /**
     * Each branch starts by casting target; the value of the branch taken is what the coroutine
     * returns.
     */
    suspend fun run(param: CoroutineScope): Any? = when (kind) {
        0 -> {
            val task = target as UpscaleTask
            val status = task.state
            // The job runs on the IO dispatcher, and a null file means the upscale produced
            // nothing.
            val file = withContext(
                Dispatchers.IO,
                UpscaleJob(task.model, task.context, task.inputFile, UpscaleCallbacks(0, task), null)
            )
            if (file != null) {
                // The file is stored before status becomes Done, so anything that reacts to Done
                // already finds it in message.
                task.message.value = file
                status.value = UpscaleStatus.Done
            } else {
                status.value = UpscaleStatus.Failed
            }
            Unit
        }
        1 -> {
            val runner = target as BlockRunner<*>
            // Waits 5 seconds first. If an observer comes back within that time, the running job
            // is left alone.
            delay(5000L)
            if (!BlockRunnerParts.liveData(runner).hasActiveObservers()) {
                // The job is cancelled and its reference cleared only when the LiveData has no
                // active observer.
                BlockRunnerParts.runningJob(runner)?.cancel()
                BlockRunnerParts.setRunningJob(runner, null)
            }
            Unit
        }
        2 -> {
            (target as TriggerBasedInvalidationTracker).syncTriggers()
            Unit
        }
        3 -> (target as c2.a_2).a_5.T()
        4 -> {
            val illustId = (target as IllustDetailSource).illustId
            val response = ApiClient.api().getIllustDetail(illustId)
            // A body that does not parse, or that parses without an illust, gives null here.
            val illust = FragmentSolbeTor.parseIllustResponse(response.string())?.illust
            if (illust != null) {
                // Only a parsed illust is cached, under the id that was requested.
                IllustCache.illusts.put(illustId, illust)
                Unit
            } else {
                val message = Shaft.sContext.getString(R.string.msg_parse_fail)
                // The failure reaches the caller as an exception with the localized parse-failure
                // text.
                throw IllegalStateException(message)
            }
        }
        5 -> {
            val response = ApiClient.api().getIllustDetail((target as IllustPage).illustId())
            // Unlike kind 4, this returns the illust or null and caches nothing.
            FragmentSolbeTor.parseIllustResponse(response.string())?.illust
        }
        6 -> {
            // delay is cancellable, so onTimeout runs only if the coroutine lives for the whole 60
            // seconds.
            delay(60000L)
            (target as TelemetryService).onTimeout()
            Unit
        }
        7 -> {
            val dialogEvents = (target as NetworkTestViewModel).dialogEvents
            dialogEvents.emit(
                DialogRequest(
                    R.string.network_test_fakeip_dialog_title,
                    NetworkTestViewModel.text(R.string.network_test_fakeip_dialog_body)
                )
            )
            Unit
        }
        8 -> {
            val fragment = target as ChokeHandler
            // repeatOnLifecycle starts whileStarted each time the view reaches STARTED and cancels
            // it when the view drops below STARTED. It returns only once that lifecycle is
            // destroyed.
            fragment.viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED
            ) { fragment.whileStarted() }
            Unit
        }
        9 -> {
            val view = target as ZoomImageView
            view.zoomable.events.collect(FlowCollectors(6, view))
        }
        10 -> try {
            // With no account or no stored token, this throws. The general handler below catches
            // it, so the result is null.
            val refreshToken = (SessionStore.currentAccount.value as LoginAccount?)?.refreshToken
                ?: throw RuntimeException("refresh_token not exist")
            val result = TokenRefresher.refreshToken(refreshToken)
            // The account fields and the save are changed on the main dispatcher.
            withContext(Dispatchers.Main) {
                // The signed-in account keeps the new token pair.
                SessionStore.currentAccount.value?.let {
                    it.accessToken = result.accessToken
                    it.refreshToken = result.refreshToken
                    SessionStore.saveAccount(it)
                }
            }
            // On success, the new access token is the result.
            result.accessToken
        } catch (e: InvalidTokenException) {
            // This handler is checked before the general one. A refused token clears the saved
            // account and restarts the app instead of only returning null.
            Timber.tag("TokenRefresh").w(e, "The refresh token was refused")
            SessionStore.saveAccount(null)
            AppContext.showToast(R.string.string_340)
            // Starts the app afresh, which asks for a sign-in.
            SettingsSaver.restartApp()
            null
        } catch (e: Exception) {
            Timber.tag("TokenRefresh").w(e, "Refreshing the token failed")
            null
        }
        11 -> {
            val worker = target as CoroutineWorker
            // The future is completed in both outcomes, either with the result of doWork or with
            // what it threw.
            val future = CoroutineWorkerParts.future(worker)
            try {
                val result = worker.doWork()
                future.set(result)
            } catch (t: Throwable) {
                future.setException(t)
            }
            Unit
        }
        12 -> {
            val panel = target as ProgressPanel
            // Advances the frame every 100 ms, cycling 0 to 9 (after 9 comes 0), until the panel
            // stops or a result appears.
            while (panel.running && panel.result == null) {
                panel.frame = (panel.frame + 1) % 10
                ProgressPanel.render(panel)
                delay(100L)
            }
            // Still running here means the loop ended because a result was set, so the panel is
            // drawn once more to show it.
            if (panel.running) {
                ProgressPanel.render(panel)
            }
            Unit
        }
        // Returns the deferred value or rethrows its failure.
        13 -> (target as Deferred<*>).await()
        14 -> {
            VideoResolver.resolve(target as VideoResolver)
            Unit
        }
        15 -> {
            val view = target as LogoView
            view.frames.collect(FlowCollectors(10, view))
            Unit
        }
        16 -> {
            val model = target as IllustListViewModel
            val state = model.state
            // PageLoader runs on IO and gives a Result, so load errors arrive as values rather
            // than as thrown exceptions.
            val result = withContext(Dispatchers.IO, PageLoader(0, model, null))
            val error = result.exceptionOrNull()
            if (error == null) {
                // On success the Result holds items, the total count and the next offset.
                val (items, count, nextOffset) = result.getOrThrow()
                state.value = IllustsLoaded(items, count, nextOffset)
            } else {
                Timber.w(error, "Loading the illust list failed")
                // An error without a message shows its class name; for example, a bare
                // NullPointerException shows "NullPointerException".
                state.value = IllustsFailed(error.message ?: error.javaClass.simpleName)
            }
            Unit
        }
        17 -> {
            val model = target as viewer.ViewerModel
            model.events.collect(FlowCollectors(11, model))
            Unit
        }
        18 -> {
            val model = target as NovelListViewModel
            val state = model.state
            // Same flow as kind 16 but with PageLoader kind 5 and the novel states.
            val result = withContext(Dispatchers.IO, PageLoader(5, model, null))
            val error = result.exceptionOrNull()
            if (error == null) {
                val (items, count, nextOffset) = result.getOrThrow()
                state.value = NovelsLoaded(items, count, nextOffset)
            } else {
                Timber.w(error, "Loading the novel list failed")
                state.value = NovelsFailed(error.message ?: error.javaClass.simpleName)
            }
            Unit
        }
        19 -> {
            val fragment = target as ModelDownloadFragment
            val exporter = fragment.getModelManager()
            val context = fragment.requireContext()
            val source = fragment.getModelInfo()
            val listener = ProgressThrottle(fragment, 1)
            val success = withContext(
                Dispatchers.IO,
                SynonymDictionary(source, context, exporter, listener, null, 1)
            )
            // The download can outlast the fragment's view, so the UI is updated only while the
            // fragment is still added and has a view.
            if (fragment.isAdded && fragment.view != null) {
                if (success) {
                    fragment.showDownloaded()
                } else {
                    ModelDownloadFragment.showDownloadFailed(fragment)
                }
            }
            Unit
        }
        20 -> {
            val binder = target as PlayerBinder
            val player = binder.controller as PlayerController
            // All four player flows feed one collector, in whatever order their values arrive.
            merge(player.stateFlow, player.progressFlow, player.errorFlow, player.eventFlow)
                .collect(FlowCollectors(12, binder))
            Unit
        }
        21 -> {
            val items = withContext(Dispatchers.IO, FragmentSearchList(2, 9, null))
            (target as DiscoveryViewModel).items.value = ItemMapper.map(items).take(15)
            Unit
        }
        22 -> {
            val text = withContext(Dispatchers.IO, DiscoveryLoader(0, target as AdRegistry, null))
            Timber.tag("Discovery/Feed").v("%s", text)
            Unit
        }
        23 -> {
            val fragment = target as PanelFragment
            fragment.viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                BackgroundTask(8, fragment, null)
            )
            Unit
        }
        24 -> {
            (target as VideoDetailFragment).bridge.send("onActionDown")
            Unit
        }
        25 -> {
            val collector = FlowCollectors(21, target as Application)
            // Each AppState value passes through MappedCollector before it reaches the Application
            // collector.
            AppState.get().flow.collect(MappedCollector(collector, 9))
            Unit
        }
        26 -> {
            FilePatcher.sync(target as FilePatcher)
            Unit
        }
        27 -> {
            val fragment = target as DexPatcher
            (fragment.viewModel().accountState as Flow<Any?>).first(AccountPredicate(2, 5, null) as suspend (Any?) -> Boolean)
            // The cast gives null when the fragment is detached or hosted by another activity, and
            // then nothing is marked.
            val host = fragment.activity as? HostActivity
            if (host != null) {
                (host as MainActivity).accountChanged = true
            }
            Unit
        }
        28 -> {
            val start = System.nanoTime()
            val dao = MirrorDatabase.dao()
            val filter = target as BookmarkFilter
            val offset = label
            val args = ArrayList<Any>()
            val where = MirrorQueries.whereClause(filter, args)
            // With RANDOM the order depends only on targetId and seed, so every page of one seed
            // uses the same order. For example, targetId 1 with seed 0 gives 2654435761 %
            // 1000000007 = 654435747.
            val order = if (filter.currentSort() == MirrorSort.RANDOM) {
                "(targetId * 2654435761 + " + filter.seed + ") % 1000000007"
            } else {
                filter.currentSort().orderBy()
            }
            // A sort without its own tie breaker gets targetId DESC appended. Rows with equal keys
            // then keep one order, so LIMIT and OFFSET pages neither repeat nor skip them.
            val orderBy = if (!filter.currentSort().hasTieBreaker()) "$order, targetId DESC" else order
            val sql = "SELECT * FROM bookmark_mirror_table WHERE $where ORDER BY $orderBy LIMIT ? OFFSET ?"
            // The where clause adds its arguments first, so the limit and the offset are appended
            // last to match the closing LIMIT ? OFFSET ? placeholders. Pages hold 60 rows, so
            // offset 120 gives the third page.
            args.add(60)
            args.add(offset)
            val rows = (dao as MirrorDaoImpl).rawQuery(SimpleSQLiteQuery(sql, args.toTypedArray()))
            Timber.tag("BookmarkLibrary").v(
                "offset=%d limit=%d sort=%s rows=%d in %d ms",
                offset, 60, filter.currentSort(), rows.size, (System.nanoTime() - start) / 1000000
            )
            rows
        }
        else -> {
            val fragment = target as CacheFragment
            // The IO work finishes before the toast and the reload, so the reload sees its effect.
            withContext(Dispatchers.IO, FragmentSearchList(2, 10, null))
            AppContext.showToast(fragment.getString(R.string.string_220))
            fragment.viewModel().reload()
            Unit
        }
    }
}

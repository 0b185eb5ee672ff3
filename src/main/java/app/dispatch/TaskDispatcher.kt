/*
 * Runs one of several small deferred actions, picked by an integer kind, so that a single Runnable
 * class can carry many different callbacks onto an executor or handler. Each instance holds a
 * target and an argument, and run() casts both to the types its kind expects before acting. Some
 * branches update views or adapters, some write rows through stores or DAOs, and some finish
 * executor or job bookkeeping. Other branches provide injected values, forward events, or push a
 * recomputed proxy configuration to a listener. Nothing is shared between instances; any shared
 * state lives in the targets, which some branches lock before touching.
 */
package app.dispatch

import android.animation.AnimatorInflater
import android.app.job.JobParameters
import android.content.Intent
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.room.TransactionExecutorParts
import java.util.concurrent.Executor

import app.actions.ActionArgs
import app.actions.ActionDispatcher
import app.callbacks.UriConsumer
import common.AppContext as ContextHolder
import app.dialog.DialogUtils
import app.download.PageFragment
import app.events.DefaultEventSource
import app.events.Event
import app.events.EventSource
import app.executors.TaskFuture
import app.executors.ThreadTask
import app.history.HistoryStore
import app.inject.DeferredValue
import app.inject.PendingList
import app.inject.provider.ValueHolder
import app.internal.helpers.MultiTypeHolder
import app.logging.LogTags
import app.net.NetClient
import app.network.response.Illust
import app.proxy.Gate
import app.proxy.ProxyBinder
import app.proxy.ProxyConfig
import app.reader.PageRenderer
import app.reader.model.TextSelection as SelectionInfo
import app.reader.state.ReaderPageState
import app.scope.ScopeOwner
import androidx.fragment.app.Fragment as ThemeContext
import app.snapshot.RefreshCallback
import app.text.ItemAdapter
import app.translate.GoogleTranslator
import app.translate.TranslatorCallback
import app.upscale.UpscaleListener
import app.upscale.UpscaleManager
import app.upscale.UpscaleTask
import app.upscale.UpscaleToken
import app.upscale.data.UpscaleResult
import app.upscale.data.UpscaleService
import app.upscale.result.CancellableResult
import app.viewmodel.ViewModelHolder

import ceui.lisa.adapters.IllustPageAdapter
import ceui.lisa.adapters.ItemListAdapter
import ceui.lisa.database.IllustDownloadEntity as DownloadRecord
import ceui.lisa.database.ShaftSettings
import ceui.lisa.database.HistoryEntity as HistoryEntry
import ceui.pixiv.db.ArtworkDao
import ceui.pixiv.pshaft.R

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.Future

import kotlin.jvm.internal.Ref

import org.chromium.base.TraceEvent
import org.chromium.net.ProxyChangeListener

/**
 * The constructor does no checking: a kind paired with a target or argument of the wrong type only
 * fails with ClassCastException when run() executes.
 */
class TaskDispatcher(
    val target: Any?,
    val kind: Int,
    val argument: Any?,
) : Runnable {

    /**
     * Kinds 0 to 28 each have their own branch; every other value, negative numbers included,
     * falls through to the final else branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val consumer = target as UriConsumer
                val uri = argument as Uri
                // Any Exception from the consumer is printed and swallowed, so the executor
                // running this Runnable never sees it; Errors still propagate.
                try {
                    consumer.accept(uri)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> {
                val illust = target as Illust
                val history = argument as HistoryEntry
                HistoryStore.add(illust, history)
            }
            2 -> {
                val button = target as TextView
                val context = argument as ThemeContext
                // Restores the start button after an upscale: it becomes clickable again and gets
                // its background and press-alpha animator back, both resolved through the
                // fragment's resources and context.
                button.isClickable = true
                button.background = context.resources.getDrawable(R.drawable.bg_upscale_start_button, null)
                button.stateListAnimator = AnimatorInflater.loadStateListAnimator(
                    context.requireContext(),
                    R.animator.button_press_alpha
                )
            }
            3 -> {
                val task = target as Runnable
                val rwLock = argument as Executor
                // finally hands on to the next queued task (scheduleNext) even when the task throws. Branch 18 does the same
                // with target and argument swapped.
                try {
                    task.run()
                } finally {
                    TransactionExecutorParts.scheduleNext(rwLock)
                }
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val output = target as DeferredValue<Any?>
                @Suppress("UNCHECKED_CAST")
                val input = argument as ValueHolder<Any?>
                // A second call with the same DeferredValue throws before anything changes, so the
                // delegate is set at most once.
                if (output.delegate !== DeferredValue.NOT_PROVIDED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The handler is read and cleared, and the delegate is set, in one step under the
                // output's lock. The handler is then called outside the lock, so its code cannot
                // deadlock against another thread that also locks output.
                val handler = synchronized(output) {
                    val current = output.handler
                    output.handler = null
                    output.delegate = input
                    current
                }
                handler.handle(input)
            }
            5 -> {
                val pending = target as PendingList
                @Suppress("UNCHECKED_CAST")
                val holder = argument as ValueHolder<Any>
                // While values is null, holders are queued in pendingProviders. Once a values list
                // exists, each holder is resolved with get() and its value appended right away;
                // the shared lock keeps the two paths from interleaving.
                synchronized(pending) {
                    val listener = pending.values
                    if (listener == null) {
                        pending.pendingProviders.add(holder)
                    } else {
                        listener.add(holder.get())
                    }
                }
            }
            6 -> {
                val host = target as FragmentActivity
                val translator = argument as GoogleTranslator
                host.addOnContextAvailableListener(TranslatorCallback(translator, host))
            }
            7 -> {
                val viewModel = target as ViewModelHolder
                val sink = argument as ItemListAdapter
                (viewModel.state.value as LiveData<Any?>).observeForever(sink)
            }
            8 -> {
                val adapter = target as IllustPageAdapter
                @Suppress("UNCHECKED_CAST")
                val pages = argument as HashMap<Int, Uri>
                // A released adapter ignores late results. When a load error was recorded, loading
                // is cleared but the pages are not merged.
                if (!adapter.released) {
                    adapter.loading = false
                    if (adapter.loadError == null) {
                        var changed = false
                        for ((page, uri) in pages) {
                            // put returns null only for a page that had no URI before. For
                            // example, merging pages {1, 2} into a map that already holds page 1
                            // adds only page 2, yet that still triggers refresh and
                            // onPagesChanged. Replacing the URI of an existing page does not count
                            // as a change.
                            if (adapter.pageUris.put(page, uri) == null) {
                                changed = true
                            }
                        }
                        if (changed) {
                            adapter.refresh()
                            adapter.onPagesChanged?.run()
                        }
                    }
                }
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val rows = target as List<DownloadRecord>
                val store = argument as ShaftSettings
                rows.forEach { row ->
                    store.updateIllustId(DialogUtils.parseIllustId(row.illustGson).takeIf { it != 0L } ?: -1L, row.fileName)
                }
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val keys = target as ArrayList<Pair<Any?, Any?>>
                val store = argument as ShaftSettings
                // Each pair holds the key as first and a numeric value as second, which is
                // narrowed to Int before the write.
                keys.forEach { pair -> store.updateValue((pair.second as Number).toInt(), pair.first as String) }
            }
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val artworks = target as ArrayList<Pair<Any?, Any?>>
                val dao = argument as ArtworkDao
                artworks.forEach { pair ->
                    dao.updateScore((pair.second as Number).toFloat(), (pair.first as Number).toLong())
                }
            }
            12 -> {
                val task = target as ThreadTask
                val next = argument as Runnable
                // The priority and the optional StrictMode policy apply to the current thread, so
                // they must be set before next runs in order to affect it. They stay in force
                // after this branch returns.
                Process.setThreadPriority(task.threadPriority)
                task.threadPolicy?.let(StrictMode::setThreadPolicy)
                next.run()
            }
            13 -> {
                @Suppress("UNCHECKED_CAST")
                val task = target as Callable<Any>
                val lock = argument as MultiTypeHolder
                @Suppress("UNCHECKED_CAST")
                val future = lock.state as TaskFuture<Any?>
                try {
                    // The future always completes: with the call's result, or with any Exception
                    // the call throws.
                    future.set(task.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }
            14 -> {
                val service = target as JobInfoSchedulerService
                val params = argument as JobParameters
                // Passing false tells the scheduler that the job does not need to be rescheduled.
                service.jobFinished(params, false)
            }
            15 -> {
                @Suppress("UNCHECKED_CAST")
                val sink = target as EventSource<Any>
                val event = argument as Event
                (sink as DefaultEventSource).send(event, Unit)
            }
            16 -> {
                val fragment = target as PageFragment
                val contentPadding = argument as ReaderPageState
                // The reader's top inset follows the header's current height, so it should run
                // after layout has measured the header. With no readerView, nothing happens.
                fragment.readerView?.setTopInset(contentPadding.binding.header.height)
            }
            17 -> {
                val callback = target as RefreshCallback
                val scroller = argument as RecyclerView
                val viewModel = callback.view
                // Spans are invalidated only when the callback's view is this same RecyclerView
                // instance and it uses a staggered grid; any other layout manager is left alone.
                if ((viewModel as RecyclerView?) === scroller) {
                    val manager = scroller.layoutManager as? StaggeredGridLayoutManager
                    if (manager != null) {
                        manager.invalidateSpanAssignments()
                    }
                }
            }
            18 -> {
                val rwLock = target as Executor
                val task = argument as Runnable
                try {
                    task.run()
                } finally {
                    TransactionExecutorParts.scheduleNext(rwLock)
                }
            }
            19 -> {
                (target as NetClient).putValue(argument as String, false)
            }
            20 -> {
                (target as ItemAdapter).onTypefaceLoaded(argument as Typeface)
            }
            21 -> {
                val manager = target as UpscaleManager
                val progress = argument as UpscaleResult
                // Listeners are notified in list order while manager.lock is held, so a listener
                // that blocks holds up everyone else who needs that lock.
                synchronized(manager.lock) {
                    @Suppress("UNCHECKED_CAST")
                    val listeners = manager.listeners as List<UpscaleListener>
                    for (i in listeners.indices) {
                        listeners[i].onComplete(progress, false)
                    }
                }
            }
            22 -> {
                val task = target as UpscaleTask
                val runnable = argument as Future<*>
                // The future is cancelled only when the task's result is a CancellableResult.
                // cancel(true) also interrupts the future's thread if it is already running.
                if (task.resultFuture.value is CancellableResult) {
                    runnable.cancel(true)
                }
            }
            23 -> {
                (target as PageRenderer).update(argument as SelectionInfo)
            }
            24 -> {
                val uri = target as ScopeOwner
                val recyclerViewSelf = argument as UpscaleToken
                (uri.service as UpscaleService).stop(recyclerViewSelf, 3)
            }
            25 -> {
                val dispatcher = target as ActionDispatcher
                val args = argument as ActionArgs
                ActionDispatcher.dispatch(dispatcher, args)
            }
            26 -> {
                val gate = target as Gate
                val task = argument as Runnable
                // When the gate is inactive, the task is dropped rather than deferred.
                if (gate.active) {
                    task.run()
                }
            }
            27 -> {
                val listener = target as ProxyChangeListener
                val connectivity = argument as Intent
                // The lookup runs inside the trace event that TraceEvent.a returns; use closes
                // that event even if the block throws.
                val config = TraceEvent.a("ProxyChangeListener#getProxyConfig").use {
                    val fromManager = ProxyConfig.fromProxyInfo(
                        (ContextHolder.getContext().getSystemService("connectivity") as ConnectivityManager)
                            .defaultProxy
                    )
                    // No proxy from the ConnectivityManager gives DIRECT. A localhost proxy with
                    // port -1 on API 29 or higher is rebuilt from the intent's host and port,
                    // keeping the manager's PAC URL and exclusion list. If the intent yields
                    // nothing, the config is null. Every other proxy is used as reported.
                    when {
                        fromManager == null -> ProxyConfig.DIRECT
                        // A localhost entry without a port takes host and port from the intent instead
                        Build.VERSION.SDK_INT >= 29 && fromManager.host == "localhost" && fromManager.port == -1 -> {
                            val fromIntent = ProxyChangeListener.a(connectivity)
                            Log.i(
                                LogTags.normalize("ProxyChangeListener"),
                                "configFromConnectivityManager = $fromManager, configFromIntent = $fromIntent"
                            )
                            if (fromIntent == null) {
                                null
                            } else {
                                ProxyConfig(fromIntent.host, fromIntent.port, fromManager.pacUrl, fromManager.exclusionList)
                            }
                        }
                        else -> fromManager
                    }
                }
                // config may be null here, but only in the localhost branch above.
                listener.b(config)
            }
            28 -> {
                val callback = target as ProxyBinder
                val connectivity = argument as Intent
                // Unlike kind 27, this passes the intent's result straight to the listener, with
                // no ConnectivityManager lookup.
                callback.listener.b(ProxyChangeListener.a(connectivity))
            }
            else -> {
                val animate = target as Ref.BooleanRef
                val image = argument as ImageView
                // Visibility 4 is View.INVISIBLE: the image is hidden but keeps its layout space,
                // and only when the flag is false. A true flag leaves the image unchanged.
                if (!animate.element) {
                    image.visibility = 4
                }
            }
        }
    }
}

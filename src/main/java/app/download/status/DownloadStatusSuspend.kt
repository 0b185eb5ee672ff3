/*
 * A single FlowCollector whose emit behaviour is chosen by an integer label, with three untyped
 * slots whose meaning depends on that label. Label 4 drops values while a predicate holds and
 * forwards everything from the first failure on. Label 3 queries a repository and emits mapped
 * items. Label 2 renders the download manager screen: status text, adapter rows, empty view and
 * button state. Label 1 restarts a ugoira player, label 0 emits a Room query result per value, and
 * any other label (5 from the second convenience constructor) is handed to zi.c_2.c.
 */
package app.download.status

import analytics.AnalyticsHolder
import android.view.View
import android.widget.Button
import androidx.room.RoomDatabase
import app.artwork.ActiveTitleTransform
import download.UgoiraFiles as ChatServiceLocator
import app.selvivo.IllustItem
import app.internal.helpers.MultiTypeHolder
import app.load.valueForwarder
import app.network.response.Illust
import app.ui2.DownloadRow
import app.ui2.IllustStatusItem
import app.ui2.StatusMapper
import app.ui2.StatusRepository
import app.ui2.StatusViewModel
import ceui.lisa.database.Database
import ceui.pixiv.pshaft.R
import ceui.pixiv.ui.detail.UgoiraPlayerView
import ceui.pixiv.ui.detail.play
import format.ByteSizeFormatter
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import queue.ActiveDownloadEntry

class DownloadStatusSuspend : FlowCollector<Any?> {
    /**
     * Selects the branch in emit; every cast of first, second and third there relies on the slots
     * having been filled for this label.
     */
    val label: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, label: Int) {
        this.label = label
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Slot order for label 4: downstream collector in first, drop flag in second, predicate in
     * third.
     */
    constructor(matched: Ref.BooleanRef, collector: FlowCollector<Any?>, predicate: suspend (Any?) -> Boolean) : this(collector, matched, predicate, 4)
    /**
     * Label 5 has no branch of its own, so these values reach the else branch of emit.
     */
    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) : this(emitContext, aj.b_2.m(emitContext), valueForwarder(downstream), 5)

    override suspend fun emit(value: Any?) = when (label) {
        4 -> {
            // Once a value has failed the predicate, every later value is passed through.
            if ((second as Ref.BooleanRef).element) {
                (first as FlowCollector<Any?>).emit(value)
            } else {
                val predicate = third as suspend (Any?) -> Boolean
                val matches = predicate(value)
                // The first failing value is forwarded too, and after the flag flips the predicate
                // never runs again; with predicate x < 3 over 1, 2, 5, 1 the downstream gets 5 and
                // 1.
                if (!matches) {
                    (second as Ref.BooleanRef).element = true
                    (first as FlowCollector<Any?>).emit(value)
                }
                Unit
            }
        }

        3 -> {
            // The value must be Unit, or the cast throws; it only serves as a trigger to rerun the
            // query.
            val unit: Unit = value as Unit
            val repository = second as StatusRepository
            // Any exception from the DAO query becomes an empty list, so downstream still receives
            // an empty item list instead of failing.
            val list = runCatching {
                (StatusRepository.daoOf(repository) as Database).queryList(third as String)
            }.getOrDefault(emptyList())!!
            (first as FlowCollector<Any?>).emit(StatusMapper.toItems(list))
            Unit
        }

        2 -> {
            // Expects a Triple of active download entries, ugoira items and a transfer rate in
            // bytes per second.
            val triple = value as Triple<*, *, *>
            val button = third as Button
            val host = first as StatusViewModel
            val illusts = triple.first as List<ActiveDownloadEntry>
            val items = triple.second as List<IllustItem>
            val bytesPerSecond = (triple.third as Number).toLong()

            // Each status code is counted into one bucket; entries with any other status fall into
            // none of the four counts.
            val downloading = illusts.count { it.status() == 1 }
            val waiting = illusts.count { it.status() == 0 }
            val paused = illusts.count { it.status() == 4 }
            val failed = illusts.count { it.status() == 3 }
            val ugoiraCount = items.size

            // More than five entries in status 1 triggers the analytics tag and the notice log.
            if (downloading > 5) {
                AnalyticsHolder.instance.tag("ActiveListV3")
                illusts.filter { it.status() == 1 }.joinToString(transform = ActiveTitleTransform(12))
                MultiTypeHolder.logNotice()
            }

            // Ugoira items are added to the downloading count: 2 entries in status 1 plus 1 ugoira
            // item shows a downloading count of 3.
            val totalDownloading = downloading + ugoiraCount
            val statusParts = buildList {
                if (totalDownloading > 0) {
                    add(host.getString(R.string.dlmgr_active_status_downloading_n, totalDownloading))
                }
                if (waiting > 0) {
                    add(host.getString(R.string.dlmgr_active_status_waiting_n, waiting))
                }
                if (paused > 0) {
                    add(host.getString(R.string.dlmgr_active_status_paused_n, paused))
                }
                if (failed > 0) {
                    add(host.getString(R.string.dlmgr_active_status_failed_n, failed))
                }
                // The rate is shown only while something is downloading and the rate is positive.
                if (totalDownloading > 0 && bytesPerSecond > 0L) {
                    add(
                        if (bytesPerSecond <= 0) {
                            "0B/s"
                        } else {
                            "${ByteSizeFormatter.format(bytesPerSecond)}/s"
                        }
                    )
                }
            }
            // Nonzero parts are joined with a middle dot, and an em dash is shown when every count
            // is zero; nothing is set when statusText is null.
            host.statusText?.text = if (statusParts.isEmpty()) {
                "\u2014"
            } else {
                statusParts.joinToString(" \u00b7 ")
            }
            val adapter = host.adapter
            // Ugoira rows come first, then download rows; capacity equals the combined size.
            val list = ArrayList<Any>(illusts.size + items.size)
            items.forEach { item ->
                val illust = item.illust
                val taskId = item.taskId
                val title = illust.title ?: ""
                // Falls back from name to account to id, and is null when the illust has no user.
                val userName = illust.user?.let { user -> user.name ?: user.account ?: user.id.toString() }
                val state = item.state
                // An empty or missing title is replaced by "ugoira " followed by the illust id.
                list.add(
                    IllustStatusItem(
                        taskId,
                        illust,
                        if (title.isEmpty()) "ugoira ${illust.id}" else title,
                        userName,
                        state
                    )
                )
            }
            illusts.forEach { entry ->
                list.add(
                    DownloadRow(
                        entry,
                        entry.status(),
                        entry.isChecked(),
                        entry.progress(),
                        entry.downloadedBytes(),
                        entry.totalBytes(),
                        entry.fileName(),
                        entry.url()
                    )
                )
            }
            adapter.submitItems(list)
            // True when either list has at least one element.
            val hasItems = !(illusts.isEmpty() && items.isEmpty())
            (second as View).visibility = if (hasItems) {
                // View.GONE hides the view in second while there is something to list;
                // View.VISIBLE (0) shows it otherwise.
                8
            } else {
                0
            }
            button.isEnabled = hasItems
            // With nothing listed, the button is disabled and dimmed to 40% opacity.
            button.alpha = if (hasItems) {
                1.0f
            } else {
                0.4f
            }
            Unit
        }

        1 -> {
            val event = value as ChatServiceLocator?
            val view = second as UgoiraPlayerView
            // A null event leaves the current playback alone; otherwise the job in first is
            // cancelled and the player is stopped before playing the new files.
            if (event != null) {
                (first as Job).cancel(null)
                view.stop()
                view.play(third as Illust, event)
            }
            Unit
        }

        // The set's contents are not read; each emission runs the connection block in third
        // through Room and emits its result.
        0 -> {
            val set = value as Set<*>
            (first as FlowCollector<Any?>).emit(
                androidx.room.util.performSuspending(second as RoomDatabase, true, false, third as (androidx.sqlite.SQLiteConnection) -> Any?)
            )
        }

        else -> {
            // Passes the emit context, the value, the second slot and the forwarding block from
            // third to zi.c_2.c.
            zi.c_2.c(first as CoroutineContext, value, second, third as suspend (Any?) -> Unit)
            Unit
        }
    }
}

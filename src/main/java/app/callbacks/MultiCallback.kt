/*
 * Bundles many unrelated callback interfaces into one object that keeps three untyped slots
 * (first, second, third) and an integer kind. Each override casts the slots to the types its path
 * needs, and in onValue, apply, onSelected and run the kind picks the branch. The paths cover
 * several areas: finishing or failing a download and broadcasting the result, opening a novel from
 * a response, writing and reading event rows and chunked payloads in SQLite, building a
 * dropped-event summary, showing an artwork menu on page change, driving an in-app review,
 * confirming many dialogs, and forwarding a network response or error. The object must be built
 * with the slot order and kind that the method it will serve expects, because a mismatch only
 * surfaces as a ClassCastException when the callback fires.
 */
package app.callbacks

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.http.UrlResponseInfo
import android.os.Handler
import android.util.Base64
import android.util.Log
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.BaseActivity
import ceui.lisa.fragments.BaseFragment
import batch.BatchFragment
import batch.BatchListFragment
import callback.ActionCallback
import callback.ResponseHandler
import ceui.lisa.activities.Shaft
import ceui.lisa.activities.TemplateActivity
import ceui.lisa.database.AppDatabase
import ceui.lisa.database.RecordEntity
import ceui.lisa.models.SolbeTorResponse
import ceui.lisa.models.SeriesItem
import app.util.AppUtils
import ceui.pixiv.db.PinnedUserRepository
import ceui.pixiv.db.synonym.SynonymDaoImpl
import ceui.pixiv.db.synonym.SynonymEntry
import ceui.pixiv.db.synonym.SynonymTarget
import ceui.pixiv.pshaft.R
import ceui.pixiv.ui.pinned.PinnedUsersFragment
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import detail.DetailAction
import dialog.CheckableDialogBuilder
import app.dialog.DialogHandle
import app.dialog.DialogItemListener
import dialog.EditTextDialogBuilder
import download.DownloadItem
import download.DownloadManager
import download.DownloadNotifier
import app.media.ObjectConsumer
import app.media.ValueCallback2
import events.DownloadEvent
import host.HostActivity
import java.io.Serializable
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.launch
import loading.LoadingDialogs
import menu.ItemMenu
import menu.MenuTarget
import notedialog.NoteDialogViewModel
import notedialog.NoteListener
import notes.NoteDialog
import novelheader.HeaderPresetFragment
import pager.PageSelectionListener
import artwork.Artwork
import records.RecordsFragment
import review.ReviewDialog
import review.ReviewFinishedListener
import series.CrossSeriesFragment
import snapshot.createSnapshot
import storage.DownloadOutput
import synonyms.SynonymHelper
import timber.log.Timber
import toast.Toasts as ToastHelper
import users.UsersFragment
import viewer.ListCallback
import viewer.ViewerFragment

/**
 * Every override reads the slots with unchecked casts, and most paths never check kind. Nothing is
 * validated at construction, so a wrong slot order fails only when that callback runs.
 */
class MultiCallback : DialogItemListener,
    fc.b_2,
    ValueCallback2,
    ec.e_2,
    ed.a_2,
    ed.d_2,
    PageSelectionListener,
    ok.r_2,
    ResponseHandler,
    ObjectConsumer {
    /**
     * Selects the branch in onValue (25 for failure, anything else for success), apply (5, 6,
     * otherwise the summary path), run (15, otherwise the error path) and onSelected (listed
     * values, otherwise records restore). The methods accept, onPageSelected, e, f and g ignore
     * it.
     */
    val kind: Int
    /**
     * The three slots hold whatever the chosen path casts them to. The same slot can be a Context,
     * a DownloadManager or a store, depending on kind and method.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(
        first: Any?, 
        second: Any?, 
        third: Any?, 
        kind: Int, 
    ) {
        // Stores the slots in the order given, which every path except the records-restore and the
        // EditTextDialogBuilder ones relies on.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }


    /**
     * Reorders the arguments: the Context parameter goes into first, the fragment into second and
     * the second parameter into third. For example, MultiCallback(recordsFragment, entity,
     * context, k) yields first=context, second=recordsFragment, third=entity, which is the layout
     * the default onSelected branch reads.
     */
    constructor(
        first: BaseFragment<*>, 
        second: Any?, 
        third: Context, 
        kind: Int, 
    ) {
        this.kind = kind
        this.second = first
        this.third = second
        this.first = third
    }


    /**
     * Puts the builder into second and the Context into first, matching kinds 21 and 24, which
     * read second as EditTextDialogBuilder. Kind 18 reads first as the builder, so it must use the
     * primary constructor instead.
     */
    constructor(
        first: EditTextDialogBuilder, 
        second: Context, 
        third: Any?, 
        kind: Int, 
    ) {
        this.kind = kind
        this.second = first
        this.first = second
        this.third = third
    }


    override
    /**
     * For kind 25, value must be a Throwable from the failed transfer. For every other kind it is
     * read as a nullable String and only logged next to the uuid.
     */
    fun onValue(value: Serializable?) {
        when (kind) {
            25,
            -> {
                val manager = first as DownloadManager
                val item = second as DownloadItem
                val output = third as DownloadOutput
                val error = value as Throwable
                AppUtils.log("Manager download error: ${error.message}")
                // The toast appears only when the setting is on and the item is not silent, while
                // the failure log on the next lines is written in every case.
                if (Shaft.sSettings.isDownloadToastEnabled() && !item.isSilent()) {
                    ToastHelper.show("下载失败，原因：" + error.toString())
                }
                AppUtils.log("下载失败，原因：" + error.toString())
                // Any exception from closing the output is swallowed, so a close failure cannot
                // stop complete and the broadcast that follow.
                try {
                    output.close()
                } catch (ignored: Exception) {
                }
                // The item is marked finished with a false outcome before the broadcast is built.
                manager.complete(
                    item, 
                    false, 
                )
                // The event travels through LocalBroadcastManager, so only receivers in this
                // process see it. It rides as the "content" extra under this fixed action string.
                val intent = Intent("ceui.lisa.fragments.NetListFragment DOWNLOAD_ING")
                val content = DownloadEvent()
                content.setType(-86)
                // Reads taskList while holding the manager's monitor. indexOf returns -1 when the
                // item is no longer in the list, and that -1 is sent as is.
                val index = synchronized(manager) {
                    manager.taskList.indexOf(item)
                }
                content.setIndex(index)
                content.setData(
                    item, 
                )
                intent.putExtra("content", content)
                LocalBroadcastManager.getInstance(Shaft.sContext).sendBroadcast(intent)
            }
            else -> {
                val manager = first as DownloadManager
                val uuid = second as String
                val item = third as DownloadItem
                AppUtils.log("[ARIA2] dispatched uuid=$uuid gid=${value as String?} name=${item.getName()}")
                // The first notifier is posted before complete, so it is queued even if complete
                // then throws.
                DownloadManager.post(
                    DownloadNotifier(
                        manager,
                        item, 
                        5, 
                    ),
                )
                // runCatching logs a failure of complete instead of propagating it, so the
                // optional second notifier below is still posted.
                runCatching {
                    manager.complete(
                        item, 
                        true, 
                    )
                }.onFailure {
                    AppUtils.log("[ARIA2] complete(success) failed: $it")
                }
                if (Shaft.sSettings.isDownloadToastEnabled() && !item.isSilent()) {
                    DownloadManager.post(
                        DownloadNotifier(
                            manager,
                            item, 
                            6, 
                        ),
                    )
                }
            }
        }
    }


    override
    /**
     * t must be a SolbeTorResponse. With a novel it starts TemplateActivity from the stored
     * context with the novel, a dataType label and hideStatusBar=true, then calls onOpened if one
     * was given. Without a novel it shows a toast and calls onEmpty. Both callbacks receive null.
     */
    fun accept(t: Any?) {
        val context = first as Context
        val onOpened = second as ActionCallback?
        val onEmpty = third as ActionCallback?
        val response = t as SolbeTorResponse
        if (response.getNovel() != null) {
            val intent = Intent(context, TemplateActivity::class.java)
            intent.putExtra("content", response.getNovel())
            intent.putExtra("dataType", "小说详情")
            intent.putExtra("hideStatusBar", true)
            context.startActivity(intent)
            if (onOpened != null) {
                onOpened.onResult(
                    null, 
                )
                return
            }
        } else {
            ToastHelper.show("SolbeTorResponse 为空")
            if (onEmpty != null) {
                onEmpty.onResult(
                    null, 
                )
            }
        }
    }


    override
    /**
     * first is always cast to ec.g_2 in every branch. o is an SQLiteDatabase for kind 5 and a
     * Cursor otherwise. Kind 5 returns the new event row id or -1L, kind 6 fills the result list
     * and returns null, and the remaining kinds return a summary built from the cursor.
     */
    fun apply(o: Any?): Any? {
        val store = first as ec.g_2
        when (kind) {
            5 -> {
                val event = second as xb.i
                val transportContext = event.c
                val transportName = event.a
                val destination = third as xb.j
                val db = o as SQLiteDatabase
                // Size is page_size times page_count, both read through store.a() rather than
                // through db. For example, 4096 bytes × 250 pages = 1,024,000 bytes. When that
                // reaches config.a, store.j is called with CACHE_FULL and -1L is returned before
                // any row is written.
                val pageCount = store.a()
                    .compileStatement("PRAGMA page_count")
                    .simpleQueryForLong()
                val databaseSize: Long =
                    store.a()
                        .compileStatement("PRAGMA page_size")
                        .simpleQueryForLong() * pageCount
                val config = store.x
                if (databaseSize >= config.a) {
                    store.j(
                        1L, 
                        ac.c_2.CACHE_FULL, 
                        transportName, 
                    )
                    return -1L
                }
                // Uses the id found by ec.g_2.c for this destination. Otherwise it inserts a
                // transport_contexts row with next_request_ms 0 and Base64 extras only when extras
                // are present. db.insert yields the new row id, or -1 on failure, and that value
                // becomes context_id either way.
                val contextId: Long =
                    ec.g_2.c(db, destination)
                        ?: run {
                            val values = ContentValues()
                            values.put("backend_name", destination.a)
                            values.put("priority", hc.a_2.a(destination.c))
                            values.put("next_request_ms", 0)
                            val extras = destination.b
                            if (extras != null) {
                                values.put(
                                    "extras",
                                    Base64.encodeToString(
                                        extras, 
                                        Base64.DEFAULT, 
                                    ),
                                )
                            }
                            db.insert(
                                "transport_contexts", 
                                null, 
                                values, 
                            )
                        }
                val maxBlobByteSizePerRow: Int = config.e
                val payload = transportContext.b
                // The payload is inline when it is at most config.e bytes long. An inline payload
                // stays in the events row, and a larger one leaves that column as an empty array
                // and is written to event_payloads below.
                val inlineEvent =
                    payload.size <= maxBlobByteSizePerRow
                val values = ContentValues()
                values.put("context_id", contextId)
                values.put("transport_name", transportName)
                values.put("timestamp_ms", event.d)
                values.put("uptime_ms", event.e)
                values.put(
                    "payload_encoding",
                    transportContext.a.name, 
                )
                values.put("code", event.b)
                values.put("num_attempts", 0)
                // Kind 6 branches on an inline flag it reads from its cursor to decide between the
                // row's blob and the event_payloads chunks.
                values.put("inline", inlineEvent)
                values.put(
                    "payload",
                    if (inlineEvent) payload else ByteArray(0),
                )
                values.put(
                    "product_id",
                    event.g, 
                )
                values.put(
                    "pseudonymous_id",
                    event.h, 
                )
                values.put(
                    "experiment_ids_clear_blob",
                    event.i, 
                )
                values.put(
                    "experiment_ids_encrypted_blob",
                    event.j, 
                )
                val newEventId: Long = db.insert("events", null, values)
                if (!inlineEvent) {
                    // Payloads larger than one row are split into numbered chunks
                    val chunkSize = maxBlobByteSizePerRow
                    // The chunk count rounds up. For example, a 2500-byte payload with a 1000-byte
                    // limit gives ceil(2.5) = 3 chunks, covering [0,1000), [1000,2000) and
                    // [2000,2500).
                    val sequenceCount =
                        ceil(
                            payload.size.toDouble()
                                / chunkSize,
                        ).toInt()
                    // sequence_num starts at 1, and kind 6 reassembles chunks ordered by that
                    // column.
                    for (i in 1..sequenceCount) {
                        val startIndex = (i - 1) * chunkSize
                        val endIndex =
                            min(
                                i * chunkSize,
                                payload.size,
                            )
                        val chunk =
                            Arrays.copyOfRange(
                                payload,
                                startIndex, endIndex, 
                            )
                        val seqValues = ContentValues()
                        seqValues.put("event_id", newEventId)
                        seqValues.put("sequence_num", i)
                        seqValues.put("bytes", chunk)
                        db.insert("event_payloads", null, seqValues)
                    }
                }
                // Each entry of event.f becomes one event_metadata row tied to newEventId. A key
                // or value that is not a String fails the cast.
                for ((key, value) in
                    Collections.unmodifiableMap(
                        event.f, 
                    )) {
                    val metadataValues = ContentValues()
                    metadataValues.put("event_id", newEventId)
                    metadataValues.put("name", key as String)
                    metadataValues.put("value", value as String)
                    db.insert("event_metadata", null, metadataValues)
                }
                // Returns the id from the events insert, which SQLiteDatabase.insert reports as -1
                // on failure.
                return newEventId
            }
            6 -> {
                // Each cursor row becomes one ec.b_2 appended to result, and every entry shares
                // the same transportContext from third.
                val result = second as ArrayList<Any?>
                val transportContext = third as xb.j
                val cursor = o as Cursor
                // Columns are read by fixed position, so the producing query must select them in
                // this order: 0 id, 1 transport name, 2 and 3 longs, 4 encoding name, 5 inline
                // blob, 6 code, 7 inline flag, and 8–11 optional fields.
                while (cursor.moveToNext()) {
                    val eventId = cursor.getLong(0)
                    val inline: Boolean = cursor.getInt(7) != 0
                    val builder = xb.h_2()
                    builder.f = HashMap<String, String>()
                    // A null transport name throws and ends the loop. Entries already appended to
                    // result stay there.
                    val transportName = cursor.getString(1)
                        ?: throw NullPointerException("Null transportName")
                    builder.a = transportName
                    builder.d = cursor.getLong(2)
                    builder.e = cursor.getLong(3)
                    if (inline) {
                        val encodingName = cursor.getString(4)
                        // A null encoding name falls back to ec.g_2.z.
                        val encoding =
                            if (encodingName == null) ec.g_2.z else ub.b_2(encodingName)
                        builder.c = xb.l_2(encoding, cursor.getBlob(5))
                    } else {
                        val encodingName = cursor.getString(4)
                        val encoding =
                            if (encodingName == null) ec.g_2.z else ub.b_2(encodingName)
                        // Fetches this event's chunks ordered by sequence_num, so they are
                        // concatenated in the order kind 5 wrote them.
                        val payloadCursor =
                            store.a()
                                .query(
                                    "event_payloads",
                                    arrayOf("bytes"),
                                    "event_id = ?",
                                    arrayOf(eventId.toString()),
                                    null,
                                    null,
                                    "sequence_num",
                                )
                        // The first pass collects the chunks and sums their sizes, and the second
                        // copies them into one array. For example, 1000+1000+500 bytes land at
                        // offsets 0, 1000 and 2000 of a 2500-byte array, and no rows yield an
                        // empty array.
                        val byteArray =
                            try {
                                val chunks = ArrayList<ByteArray>()
                                var totalSize = 0
                                while (payloadCursor.moveToNext()) {
                                    val chunk = payloadCursor.getBlob(0)
                                    chunks.add(chunk)
                                    totalSize += chunk.size
                                }
                                val joined = ByteArray(totalSize)
                                var offset = 0
                                for (chunk in chunks) {
                                    System.arraycopy(chunk, 0, joined, offset, chunk.size)
                                    offset += chunk.size
                                }
                                joined
                            } finally {
                                payloadCursor.close()
                            }
                        builder.c = xb.l_2(encoding, byteArray)
                    }
                    // Nullable columns are copied only when not NULL. Otherwise the builder keeps
                    // its own default.
                    if (!cursor.isNull(6)) {
                        builder.b = cursor.getInt(6)
                    }
                    if (!cursor.isNull(8)) {
                        builder.g = cursor.getInt(8)
                    }
                    if (!cursor.isNull(9)) {
                        builder.h = cursor.getString(9)
                    }
                    if (!cursor.isNull(10)) {
                        builder.i = cursor.getBlob(10)
                    }
                    if (!cursor.isNull(11)) {
                        builder.j = cursor.getBlob(11)
                    }
                    // The built event is wrapped together with its row id and the shared
                    // transportContext.
                    val evt = builder.b()
                    result.add(
                        ec.b_2(
                            eventId, transportContext, evt, 
                        ),
                    )
                }
                // The output is the result list, so the return value is always null.
                return null
            }
            else -> {
                // The else branch groups the cursor rows by log source in map, then fills metrics
                // and returns an ac.a_2 built from it. Entries already in map before the call are
                // included too.
                val map = second as HashMap<String, ArrayList<ac.d_2>>
                val metrics = third as q3.i
                val logEventDroppedProtos = metrics.v as ArrayList<ac.e_2>
                val cursor = o as Cursor
                while (cursor.moveToNext()) {
                    val logSource = cursor.getString(0)
                    val reasonCode = cursor.getInt(1)
                    // Codes 0–6 map to the listed reasons. Any other code is reported through
                    // nl.d_2.w and counted as REASON_UNKNOWN rather than rejected.
                    val reason: ac.c_2 =
                        when (reasonCode) {
                            0 -> ac.c_2.REASON_UNKNOWN
                            1 -> ac.c_2.MESSAGE_TOO_OLD
                            2 -> ac.c_2.CACHE_FULL
                            3 -> ac.c_2.PAYLOAD_TOO_BIG
                            4 -> ac.c_2.MAX_RETRIES_REACHED
                            5 -> ac.c_2.INVALID_PAYLOD
                            6 -> ac.c_2.SERVER_ERROR
                            else -> {
                                nl.d_2.w(
                                    reasonCode,
                                    "SQLiteEventStore",
                                    "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", 
                                )
                                ac.c_2.REASON_UNKNOWN
                            }
                        }
                    val numEvents: Long = cursor.getLong(2)
                    // A source seen again reuses its list, so repeated rows append in cursor
                    // order.
                    if (!map.containsKey(logSource)) {
                        map[logSource] = ArrayList()
                    }
                    map[logSource]!!.add(
                        ac.d_2(numEvents, reason), 
                    )
                }
                // Adds one entry per source only after every row has been read. HashMap iteration
                // order is unspecified, so the entry order need not follow the cursor.
                for ((logSource, events) in map) {
                    logEventDroppedProtos.add(
                        ac.e_2(
                            Collections.unmodifiableList(events), logSource, 
                        ), 
                    )
                }
                
                // store.v.b() runs before the transaction opens.
                val logEventClientHeaderMetrics = store.v.b()
                val database = store.a()
                // last_metrics_upload_ms is read inside a transaction. setTransactionSuccessful is
                // reached only when the read completes, and endTransaction always runs.
                database.beginTransaction()
                val stats =
                    try {
                        val statement =
                            database.rawQuery(
                                "SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", 
                                arrayOf(), 
                            )
                        val window =
                            try {
                                statement.moveToNext()
                                ac.g_2(
                                    statement.getLong(0),
                                    logEventClientHeaderMetrics,
                                )
                            } finally {
                                statement.close()
                            }
                        database.setTransactionSuccessful()
                        window
                    } finally {
                        database.endTransaction()
                    }
                metrics.k = stats
                
                // Database size is computed the same way as in kind 5, page_size × page_count.
                val pageCount = store.a()
                    .compileStatement("PRAGMA page_count")
                    .simpleQueryForLong()
                val databaseSize =
                    store.a()
                        .compileStatement("PRAGMA page_size")
                        .simpleQueryForLong() * pageCount
                metrics.w = ac.b_2(
                    ac.f_2(
                        databaseSize,
                        ec.a_2.f.a, 
                    ),
                )
                // store.y.get() must yield a String, or the cast fails.
                metrics.x = store.y.get() as String
                // The dropped-event list goes out as an unmodifiable view, and the other parts are
                // cast back from the fields set above.
                return ac.a_2(
                    metrics.k as ac.g_2,
                    Collections.unmodifiableList(
                        logEventDroppedProtos, 
                    ),
                    metrics.w as ac.b_2,
                    metrics.x as String,
                )
            }
        }
    }



    override
    /**
     * A position outside the list returns without a menu. Otherwise the menu is shown for that
     * artwork, with the whole list and the activity passed along.
     */
    fun onPageSelected(position: Int) {
        val list = first as ArrayList<Artwork>
        val pagerInfo = second as ViewerFragment
        val activity = third as BaseActivity
        val bean = list.getOrNull(position) ?: return
        ItemMenu.show(
            pagerInfo, 
            MenuTarget(bean), 
            ListCallback(0, list), 
            DetailAction(bean, pagerInfo, activity, 18), 
        )
    }



    override
    /**
     * Builds a kind-5 MultiCallback with slots (store, event, destination), which is the order
     * apply kind 5 casts them in, and hands it to store.e. It then calls
     * scheduler.a.v(destination, 1, false) and returns null.
     */
    fun e(): Any? {
        val scheduler = first as cc.a_2
        val destination = second as xb.j
        val event = third as xb.i
        val store = scheduler.d as ec.g_2
        val priority = destination.c
        val transportName = event.a
        val transportContext = destination.a
        val tag: String? = nl.d_2.I("SQLiteEventStore")
        // Level 3 is Log.DEBUG, matching the Log.d call, so the message is built only when that
        // level is enabled for the tag.
        if (Log.isLoggable(tag, 3)) {
            Log.d(
                tag,
                "Storing event with priority=$priority, name=$transportName for destination $transportContext", 
            )
        }
        store.e(MultiCallback(store, event, destination, 5)) as Long
        scheduler.a.v(
            destination, 1, false, 
        )
        return null
    }



    override
    /**
     * On success it either takes a.a_2.r(null), when reviewInfo.v is set, or starts the wrapper
     * activity and waits on completer.a. In both cases a ReviewFinishedListener for reviewDialog
     * is attached to the chosen task. On failure it logs and calls reviewDialog.n1().
     */
    fun f(task: ed.p_2) {
        val reviewManager = first as q3.l_2
        val activity: Activity = second as androidx.fragment.app.FragmentActivity
        val reviewDialog = third as ReviewDialog
        if (task.h()) {
            Timber.v("Review info received")
            val reviewInfo = task.f() as qe.b_2
            val result: ed.p_2 =
                if (reviewInfo.v) {
                    a.a_2.r(null)
                } else {
                    // Launches the in-app review flow through the Play Core dialog wrapper
                    val flowIntent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                    flowIntent.putExtra("confirmation_intent", reviewInfo.k)
                    // Passes the activity's current system UI visibility flags under
                    // "window_flags", and a result receiver built from the handler in
                    // reviewManager.w together with the completer.
                    flowIntent.putExtra(
                        "window_flags",
                        activity.window.decorView.windowSystemUiVisibility,
                    )
                    val completer = ed.i()
                    val resultReceiver = reviewManager.w as Handler
                    flowIntent.putExtra(
                        "result_receiver",
                        qe.c_2(resultReceiver, completer),
                    )
                    activity.startActivity(flowIntent)
                    completer.a
                }
            result.a(
                ReviewFinishedListener(
                    0,
                    reviewDialog, 
                ), 
            )
            return
        }
        task.e()
        Timber.e("Review info request failed")
        reviewDialog.n1()
    }



    override
    /**
     * Forwards the outcome to source: a success goes through b, and an error goes through a. When
     * neither applies, the cancelled flag is set, and m(null) is called on the holder's task only
     * if the flag was already set. Every path returns a.a_2.r(null).
     */
    fun g(task: ed.p_2): Any? {
        val source = first as ed.i
        val cancelled = second as AtomicBoolean
        val holder = third as d9.c_2
        if (task.h()) {
            source.b(task.f())
        } else if (task.e() != null) {
            source.a(task.e())
        } else if (cancelled.getAndSet(true)) {
            ((holder.v as ll.a_2).k as ed.p_2).m(null)
        }
        return a.a_2.r(null)
    }



    override
    /**
     * Kinds 1, 18, 21 and 24 leave the dialog open when the input is rejected, so the user can
     * correct it. The other kinds dismiss it.
     */
    fun onSelected(dialog: DialogHandle) {
        when (kind) {
            0 -> {
                val mContext = first as Context
                val model = second as RembgModel
                val holder = third as RembgModelFragment
                // The dialog closes before the model is deleted. holder.o1() and the toast with
                // the model name follow.
                dialog.dismiss()
                RembgModelManager.instance.deleteModel(mContext, model)
                holder.o1()
                ToastHelper.show(
                    holder.getString(
                        R.string.string_rembg_model_delete_done,
                        model.name,
                    ),
                )
            }
            1 -> {
                val adapter = first as CheckableDialogBuilder
                val fragment = second as CrossSeriesFragment
                val layouts = third as ArrayList<SeriesItem>
                val checkedItems =
                    adapter.getCheckedItemIndexes()
                if (checkedItems.isEmpty()) {
                    ToastHelper.show(
                        fragment.getString(
                            R.string.cross_series_pick_empty,
                        ),
                    )
                } else {
                    // Converting to a set makes each lookup constant time. filterIndexed keeps the
                    // original order, so layouts [A,B,C,D] with checked [2,0] give [A,C].
                    val checked = checkedItems.toHashSet()
                    val surviving =
                        layouts.filterIndexed { index, _ ->
                            checked.contains(index)
                        }
                    dialog.dismiss()
                    fragment.onSeriesPicked(surviving)
                }
            }
            4 -> {
                val fragment = second as PinnedUsersFragment
                val user = third as PinnedUserRepository
                val mContext = first as Context
                // clearAll runs in the fragment's lifecycleScope and is cancelled if that
                // lifecycle is destroyed. The toast and dismiss happen immediately, before
                // clearing finishes.
                fragment.lifecycleScope.launch {
                    user.clearAll(mContext, fragment)
                }
                AppUtils.toast(R.string.pinned_users_cleared)
                dialog.dismiss()
            }
            8 -> {
                val adapter = first as CheckableDialogBuilder
                val activity = second as androidx.fragment.app.Fragment
                val bean = third as Artwork
                val checkedItems =
                    adapter.getCheckedItemIndexes()
                dialog.dismiss()
                // Checkbox 0 maps to selectedText and checkbox 1 to makeGif, so unchecked boxes
                // map to false.
                val selectedText = checkedItems.contains(0)
                val makeGif = checkedItems.contains(1)
                val msg = activity.getString(R.string.snapshot_preparing)
                val loading = LoadingDialogs.show(activity, msg)
                // The application context, not the fragment's, is passed into the coroutine along
                // with the loading dialog.
                val appContext =
                    activity.requireContext().applicationContext
                activity.lifecycleScope.launch {
                    createSnapshot(
                        appContext, 
                        bean, selectedText, makeGif, 
                        loading, 
                    )
                }
            }
            9 -> {
                val fragment = first as BatchFragment
                val lists = second as ArrayList<*>
                val format = third as String
                dialog.dismiss()
                // After starting the batch, the hosting activity is finished if the fragment is
                // attached.
                fragment.startBatch(
                    lists,
                    true, 
                    format, 
                )
                fragment.activity?.finish()
            }
            10 -> {
                val fragment = first as BatchListFragment
                val lists = second as List<*>
                val format = third as String
                dialog.dismiss()
                // BatchListFragment takes (format, lists, true), an argument order different from
                // BatchFragment's. The activity is kept open when keepOpen is set.
                fragment.startBatch(
                    format, lists,
                    true, 
                )
                if (!fragment.keepOpen) {
                    fragment.activity?.finish()
                }
            }
            12 -> {
                val listener = first as NoteListener?
                val notes = second as NoteDialogViewModel
                val input = third as EditText
                // The dialog closes even when listener is null, and in that case nothing else
                // happens.
                dialog.dismiss()
                if (listener != null) {
                    // Each LiveData value must be set, because a null fails its cast. The listener
                    // must also be a NoteDialog.
                    val illustId: Long = (notes.illustId.value as Number).toLong()
                    val userId: Int = (notes.userId.value as Number).toInt()
                    val authorId: Int = (notes.authorId.value as Number).toInt()
                    val extraTags: String = notes.extraTags.value as String
                    val text = input.text.toString().trim()
                    val restrictValue: Int = (notes.restrictValue.value as Number).toInt()
                    val fragment = listener as NoteDialog
                    // Blank input after trimming saves nothing. The success toast shows right
                    // after the launch, before saveNote completes.
                    if (text.length > 0) {
                        val viewModel = fragment.getNoteViewModel()
                        viewModel.viewModelScope.launch {
                            viewModel.saveNote(
                                illustId,
                                userId,
                                authorId,
                                extraTags,
                                text,
                                restrictValue,
                            )
                        }
                        ToastHelper.showSuccess(fragment.getString(R.string.msg_note_saved))
                    }
                    // An illustId of 0 clears editingNote and calls fragment.o1(), whether or not
                    // a note was saved.
                    if (illustId == 0L) {
                        fragment.editingNote = null
                        fragment.o1()
                    }
                }
            }
            17 -> {
                val context = first as Context
                val user = second as UsersFragment
                val activity = third as HostActivity
                dialog.dismiss()
                val appContext = context.applicationContext
                // runTask runs in the fragment's lifecycleScope with the application context and
                // the host activity.
                user.lifecycleScope.launch {
                    user.runTask(appContext, activity)
                }
            }
            18 -> {
                val input = first as EditTextDialogBuilder
                val fragment = second as HeaderPresetFragment
                val filter = third as (String) -> Unit
                // Null text counts as "". A blank name shows a warning and keeps the dialog, and
                // any other name dismisses it and is passed to the callback.
                val name = input.editText.text?.toString()?.trim() ?: ""
                if (name.isBlank()) {
                    ToastHelper.showWarning(
                        fragment.getString(
                            R.string.novel_header_preset_name_blank,
                        ),
                    )
                } else {
                    dialog.dismiss()
                    filter(name)
                }
            }
            21 -> {
                val input = second as EditTextDialogBuilder
                val mContext = first as Context
                val callback = third as ((SynonymTarget) -> Unit)?
                val text = input.editText.text?.toString()?.trim() ?: ""
                // Rejects empty names and names with an ASCII space or an ideographic space
                // (U+3000). For example, "foo bar" is refused before any database lookup.
                if (text.length == 0 || text.contains(' ') || text.contains('\u3000')) {
                    ToastHelper.show(mContext.getString(R.string.synonym_target_name_invalid))
                } else if ((SynonymHelper.getDao(mContext) as SynonymDaoImpl).findTargetByName(text) != null) {
                    ToastHelper.show(mContext.getString(R.string.synonym_target_exists))
                } else {
                    // The row is inserted with id 0 and two separate currentTimeMillis reads,
                    // which can differ by a millisecond.
                    val value = SynonymTarget(0L, System.currentTimeMillis(), System.currentTimeMillis(), text)
                    var insertedId = (SynonymHelper.getDao(mContext) as SynonymDaoImpl).insertTarget(value)
                    if (insertedId == -1L) {
                        // Insert was ignored; fall back to the row that already has this name
                        val existing = (SynonymHelper.getDao(mContext) as SynonymDaoImpl).findTargetByName(text)
                            ?: return
                        insertedId = existing.id
                    }
                    // The callback receives a copy carrying the real row id, not the 0 used for
                    // the insert.
                    dialog.dismiss()
                    callback?.invoke(value.copy(id = insertedId))
                }
            }
            22 -> {
                val mContext = first as Context
                val source = second as SynonymTarget
                val target = third as SynonymTarget
                // The merge runs on the database's queryExecutor. The toast and dismiss happen
                // right away, before the merge finishes.
                val database = AppDatabase.getAppDatabase(mContext)
                val synonymDao = SynonymHelper.getDao(mContext)
                val mergeTask = androidx.fragment.app.d_2(target, synonymDao, source, 10)
                database.queryExecutor.execute(mergeTask)
                ToastHelper.show(
                    mContext.getString(
                        R.string.synonym_merged_into,
                        source.name,
                        target.name,
                    ),
                )
                dialog.dismiss()
            }
            23 -> {
                val mContext = first as Context
                val target = second as SynonymTarget
                val name = third as String
                val dao = SynonymHelper.getDao(mContext)
                // addToTarget runs synchronously on the calling thread, before the success toast.
                val targetId = target.id
                (dao as SynonymDaoImpl).addToTarget(targetId, name)
                ToastHelper.show(mContext.getString(R.string.operate_success))
                dialog.dismiss()
            }
            24 -> {
                val input = second as EditTextDialogBuilder
                val mContext = first as Context
                val newRule = third as SynonymEntry
                // The target is looked up by its trimmed name. When none exists, the toast names
                // it and the dialog stays open.
                val name = input.editText.text?.toString()?.trim() ?: ""
                val target = (SynonymHelper.getDao(mContext) as SynonymDaoImpl).findTargetByName(name)
                if (target == null) {
                    ToastHelper.show(mContext.getString(R.string.synonym_target_not_found, name))
                } else {
                    dialog.dismiss()
                    SynonymHelper.moveToTarget(
                        mContext,
                        newRule, target
                    )
                }
            }
            else -> {
                // The slots match the reordering done by the BaseFragment constructor. background
                // may be null and is passed through to restore.
                val clear = second as RecordsFragment
                val background = third as RecordEntity?
                val mContext = first as Context
                dialog.dismiss()
                clear.lifecycleScope.launch {
                    clear.restore(background, mContext)
                }
            }
        }
    }


    override
    /**
     * Both branches convert info with ok.m_2.x and pass bridge.b. Kind 15 forwards the ByteBuffer
     * through bridge.a.n, and any other kind forwards the error string through bridge.a.p.
     */
    fun run() {
        when (kind) {
            15 -> {
                val bridge = first as ok.k_2
                val info = second as UrlResponseInfo
                val byteBuffer = third as ByteBuffer
                val cronetResponse = ok.m_2.x(info)
                bridge.a.n(bridge.b, cronetResponse, byteBuffer)
            }
            else -> {
                val bridge = first as ok.k_2
                val info = second as UrlResponseInfo
                val error = third as String
                val cronetResponse = ok.m_2.x(info)
                bridge.a.p(bridge.b, cronetResponse, error)
            }
        }
    }

}

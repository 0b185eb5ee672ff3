package app.task

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import app.zoomcore.LogLevel
import ceui.lisa.activities.Shaft
import ceui.lisa.database.AppDatabase
import ceui.lisa.fragments.FragmentSuspendLambda
import ceui.pixiv.db.queue.QueueEntry
import com.github.drarilio.zoomimage.SketchZoomImageView
import imaging.ImageRequest
import subsampling.EngineSubsamplingResult
import app.session2.d0_2
import app.session2.e0_2
import app.session2.f0_2
import app.session2.i0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.viewer.ImageLoader
import app.network.response.Illust
import progress.ProgressTracker

/**
 * One suspend lambda runs one of three jobs chosen by kind; each public constructor packs its
 * arguments into the same four slots in a fixed order, and the casts in each branch depend on that
 * order.
 */
class BackgroundTaskLambda private constructor(
    private val kind: Int,
    private val savedValue: Any?,
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Kind 0 stores the drawable in savedValue, the view in primary, the request in secondary and
     * the loader in tertiary, matching the casts in invokeSketchZoom.
     */
    constructor(view: SketchZoomImageView, sketch: ImageLoader, request: ImageRequest, drawable: Drawable?) :
        this(0, drawable, view, request, sketch)

    /**
     * Kind 1 stores the context in savedValue, the tracker in primary and the list in secondary,
     * leaving tertiary null.
     */
    constructor(items: List<*>, tb: ProgressTracker, context: Context) :
        this(1, context, tb, items, null)

    /**
     * Kind 2 fills only savedValue and primary.
     */
    constructor(i: i0_2, startSession: d0_2) :
        this(2, i, startSession, null, null)

    /**
     * Every kind other than 0 or 1 falls through to the session branch; the public constructors
     * only ever pass 0, 1 or 2.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> invokeSketchZoom()
        1 -> invokeLegacyBatch()
        else -> invokeSessionPublish()
    }

    // Takes the first result any generator of the view produces for the drawable.
    private suspend fun invokeSketchZoom(): Any? {
        val drawable = savedValue as Drawable?
        val view = primary as SketchZoomImageView
        val request = secondary as ImageRequest
        val sketch = tertiary as ImageLoader
        var snapshot: Any? = null
        // Generators are tried in list order, and later ones are not called once one returns
        // non-null; with an empty list snapshot stays null.
        for (gen in view.activeSubsamplingImageGenerators) {
            snapshot = gen.generate(sketch, request, drawable)
            if (snapshot != null) break
        }
        // A null or refused result is logged at debug level and the view gets null.
        if (snapshot is EngineSubsamplingResult) {
            view.setSubsamplingImage(snapshot.subsamplingImage)
        } else {
            val result = snapshot
            // The var is copied into a val so the message lambda captures a fixed value.
            view.logger.log(LogLevel.Debug) { SwitchTask(result, request, drawable, 0).invoke() as String }
            view.setSubsamplingImage(null)
        }
        return Unit
    }

    // Enqueues at most 100000 items in chunks of 200 and reports the outcome on the main thread.
    private suspend fun invokeLegacyBatch(): Any? {
        val context = savedValue as Context
        val tb = primary as ProgressTracker
        val items = secondary as List<*>
        try {
            val dao = AppDatabase.getInstance(Shaft.sContext).queueDao()
            // The cap truncates rather than rejects, so 250000 items enqueue the first 100000 as
            // 500 chunks of 200.
            val limited = items.asSequence().take(100_000).toList()
            if (limited.isEmpty()) {
                // The empty case returns here without calling tb.done().
                withContext(Dispatchers.Main, FragmentSuspendLambda(2, 6, null))
                return Unit
            }
            for (chunk in limited.chunked(200)) {
                // One timestamp per chunk plus the item index gives entries in a chunk the
                // increasing values now, now+1 and so on up to now+199, in list order.
                val now = System.nanoTime()
                val rows = chunk.mapIndexed { i, item ->
                    val entity = item as Illust
                    // The ugoira flag is checked first, so it wins even when type is "manga".
                    val typeStr = when {
                        entity.isUgoira -> "ugoira"
                        entity.type == "manga" -> "manga"
                        else -> "illust"
                    }
                    QueueEntry(
                        entity.id, now + i, typeStr, "legacy-batch",
                        runCatching { Shaft.sGson.toJson(entity) }.getOrNull() as String?
                    )
                }
                // Each chunk is inserted on its own, so a later failure leaves earlier chunks
                // stored.
                dao.insertAll(rows)
                // The tracker gets one tick per inserted chunk, then done() after the last.
                tb.ticks.tryEmit(Unit)
            }
            tb.done()
            // The success path hands the enqueued list to the main thread, while the failure path
            // below passes the exception and a different code.
            withContext(Dispatchers.Main, androidx.lifecycle.o_2(context, limited, null, 18))
        } catch (e: Exception) {
            timber.log.Timber.tag("LegacyBatchEnqueue").w(e)
            withContext(Dispatchers.Main, androidx.lifecycle.o_2(context, e, null, 19))
        }
        return Unit
    }

    // Builds the session start event and hands it to the transport.
    private suspend fun invokeSessionPublish(): Any? {
        val i = savedValue as i0_2
        // Nothing is built or sent when this check fails.
        if (!i0_2.a(i)) return Unit
        val installationId = kg.q_2.c.a(i.b)
        val app = i.a
        val startSession = primary as d0_2
        val settings = i.c
        val dependencies = lg.c_2.a.b() as Map<*, *>
        val fid = installationId.a
        val authToken = installationId.b
        val performance = dependencies[lg.d_2.PERFORMANCE] as hf.k_2?
        val disabled = kg.i.COLLECTION_DISABLED
        val enabled = kg.i.COLLECTION_ENABLED
        val notInstalled = kg.i.COLLECTION_SDK_NOT_INSTALLED
        // A missing dependency maps to not installed; otherwise its flag picks enabled or
        // disabled, and crashlytics below uses the same rule.
        val performanceState = if (performance == null) notInstalled else {
            if (performance.a.a()) enabled else disabled
        }
        val crashlytics = dependencies[lg.d_2.CRASHLYTICS] as hf.k_2?
        val crashlyticsState = if (crashlytics == null) notInstalled else {
            if (crashlytics.a.a()) enabled else disabled
        }
        val samplingRate = settings.a()
        val dataCollectionStatus = kg.j(performanceState, crashlyticsState, samplingRate)
        val sessionInfo = kg.l0_2(startSession.a, startSession.b, startSession.c, startSession.d, dataCollectionStatus, fid, authToken)
        val applicationInfo = f0_2.a(app)
        val event = e0_2(sessionInfo, applicationInfo)
        try {
            // Only RuntimeException is caught, so a failed send is logged and not rethrown.
            i.d.F(event)
            Log.d("SessionFirelogPublisher", "Successfully logged Session Start event: ${startSession.a}")
        } catch (e: RuntimeException) {
            Log.e("SessionFirelogPublisher", "Error logging Session Start event to DataTransport: ", e)
        }
        return Unit
    }

}

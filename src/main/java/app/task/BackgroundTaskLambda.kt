package app.task

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import ceui.lisa.activities.Shaft
import ceui.lisa.database.AppDatabase
import ceui.lisa.fragments.FragmentSuspendLambda
import ceui.pixiv.db.queue.QueueEntry
import com.github.drarilio.zoomimage.SketchZoomImageView
import fb.g_2
import fb.h_2
import hb.e_2
import jb.a_2
import app.session2.d0_2
import app.session2.e0_2
import app.session2.f0_2
import app.session2.i0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.viewer.l_2
import app.network.response.Illust
import progress.ProgressTracker
import va.q_2

/**
 * One suspend lambda for three jobs; kind selects the body and each constructor fixes what each
 * slot holds.
 */
class BackgroundTaskLambda private constructor(
    private val kind: Int,
    private val savedValue: Any?,
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
) : suspend (CoroutineScope) -> Any? {

    constructor(view: SketchZoomImageView, sketch: l_2, request: q_2, drawable: Drawable?) :
        this(0, drawable, view, request, sketch)

    constructor(items: List<*>, tb: ProgressTracker, context: Context) :
        this(1, context, tb, items, null)

    constructor(i: i0_2, startSession: d0_2) :
        this(2, i, startSession, null, null)

    /**
     * Any kind other than 0 or 1 runs the session publish.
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
        val request = secondary as q_2
        val sketch = tertiary as l_2
        var snapshot: h_2? = null
        for (gen in view.N as Iterable<*>) {
            snapshot = (gen as a_2).a(sketch, request, drawable) as h_2?
            if (snapshot != null) break
        }
        // A null or non-g_2 result is logged at debug level and the view gets null.
        if (snapshot is g_2) {
            view.f(snapshot.a)
        } else {
            view.getLogger().b(e_2.Debug, LogMessageLambda(snapshot, request, drawable, 0))
            view.f(null)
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
            val limited = items.asSequence().take(100_000).toList()
            // Empty input reports on the main thread and returns without calling done on the
            // tracker.
            if (limited.isEmpty()) {
                withContext(Dispatchers.Main, FragmentSuspendLambda(2, 6, null))
                return Unit
            }
            for (chunk in limited.chunked(200)) {
                // Sort keys are now plus the index, so a chunk of 200 gets now to now + 199 in
                // list order.
                val now = System.nanoTime()
                val rows = chunk.mapIndexed { i, item ->
                    val entity = item as Illust
                    val typeStr = when {
                        // Ugoira is checked first, so it wins over the manga type.
                        entity.isUgoira() -> "ugoira"
                        entity.getType() == "manga" -> "manga"
                        else -> "illust"
                    }
                    QueueEntry(
                        entity.getId(), now + i, typeStr, "legacy-batch",
                        runCatching { Shaft.sGson.toJson(entity) }.getOrNull() as String?
                    )
                }
                dao.insertAll(rows)
                // One tick per stored chunk, so 100000 items give at most 500 ticks.
                tb.ticks.l(Unit)
            }
            tb.done()
            withContext(Dispatchers.Main, androidx.lifecycle.o_2(context, limited, null, 18))
        } catch (e: Exception) {
            timber.log.Timber.tag("LegacyBatchEnqueue")
            d9.c_2.z()
            withContext(Dispatchers.Main, androidx.lifecycle.o_2(context, e, null, 19))
        }
        return Unit
    }

    // Builds the session start event and hands it to the transport.
    private suspend fun invokeSessionPublish(): Any? {
        val i = savedValue as i0_2
        // Nothing is built or sent when this check fails.
        if (!i0_2.a(i)) return Unit
        val appInfo = kg.q_2.c.a(i.b)
        val applicationInfo = i.a
        val startSession = primary as d0_2
        val settings = i.c
        val dependencies = lg.c_2.a.b() as Map<*, *>
        val localOverrideSettings = appInfo.a
        val mobileSubtype = appInfo.b
        val logEnv = dependencies[lg.d_2.PERFORMANCE] as hf.k_2?
        val disabled = kg.i.COLLECTION_DISABLED
        val enabled = kg.i.COLLECTION_ENABLED
        val notInstalled = kg.i.COLLECTION_SDK_NOT_INSTALLED
        // A missing dependency counts as not installed; otherwise its flag picks enabled or
        // disabled.
        val performanceState = if (logEnv == null) notInstalled else {
            if (logEnv.a.a()) enabled else disabled
        }
        val logEnv2 = dependencies[lg.d_2.CRASHLYTICS] as hf.k_2?
        val crashlyticsState = if (logEnv2 == null) notInstalled else {
            if (logEnv2.a.a()) enabled else disabled
        }
        val mobLogAppIdVal = settings.a()
        val dataCollectionStatus = kg.j(performanceState, crashlyticsState, mobLogAppIdVal)
        val appDataResult = kg.l0_2(startSession.a, startSession.b, startSession.c, startSession.d, dataCollectionStatus, localOverrideSettings, mobileSubtype)
        val fidResult = f0_2.a(applicationInfo)
        val createResult = e0_2(appDataResult, fidResult)
        // Only RuntimeException is caught; other exceptions from the transport reach the caller.
        try {
            i.d.F(createResult)
            Log.d("SessionFirelogPublisher", "Successfully logged Session Start event: ${startSession.a}")
        } catch (e: RuntimeException) {
            Log.e("SessionFirelogPublisher", "Error logging Session Start event to DataTransport: ", e)
        }
        return Unit
    }

}

/*
 * Updates every placed recommend card from one fetch of recommended illusts. doWork hands its
 * continuation to run, which keeps the widget ids, loop counters and loaded list in a
 * RecommendCardWidgetContinuation, so the fetch can suspend and the work resume at the draw step.
 * drawCard builds each card as a new RemoteViews and pushes it to AppWidgetManager at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ceui.pixiv.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.download.CoverLoadBlock
import app.network.response.Illust
import app.widget.worker.RecommendCardWidgetContinuation
import ceui.lisa.activities.VActivity
import ceui.pixiv.api.ApiClient
import ceui.pixiv.pshaft.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

/**
 * Draws the recommend-card widgets (their ids come in the input data under
 * [AppWidgetManager.EXTRA_APPWIDGET_IDS]): each card shows one of the recommended illusts, the
 * i-th widget the i-th illust. [run] is the work, resumable through [RecommendCardWidgetContinuation].
 */
class RecommendCardWidgetWorker(
    private val context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    /**
     * run returns either a Result or COROUTINE_SUSPENDED; the second makes doWork suspend until
     * run returns a Result on resumption.
     */
    override suspend fun doWork(): Result =
        suspendCoroutineUninterceptedOrReturn<Any?> { run(it) } as Result

    /** The recommended illusts the cards pick from. */
    private suspend fun loadItems(): List<Illust> =
        ApiClient.api().getUserIllusts("v1/illust/recommended?include_ranking_illusts=false").items

    /**
     * Label 0 reads the widget ids and loads the illusts (the one suspension), label 1 draws every
     * card; a card whose cover cannot be loaded fails the run after the others are drawn.
     */
    fun run(continuation: Continuation<Any?>): Any? {
        // A continuation of this type whose label has the sign bit set is taken as a resumption:
        // the bit is cleared and its saved state reused. Any other continuation is wrapped in a
        // new state.
        val state = if (continuation is RecommendCardWidgetContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            RecommendCardWidgetContinuation(this, continuation)
        }
        if (state.label == 0) {
            state.appWidgetManager = AppWidgetManager.getInstance(context)
            state.appWidgetIds = inputData.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS) ?: IntArray(0)
            // With no placed widgets there is nothing to draw, so the run succeeds before any
            // fetch.
            if (state.appWidgetIds!!.isEmpty()) return Result.success()
            // The label is set before the fetch starts, so a resumption skips the setup and goes
            // straight to drawing.
            state.label = 1
            val loaded = (::loadItems as suspend () -> Any?).startCoroutineUninterceptedOrReturn(state)
            if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            // A result that came back without suspending is stored where a resumed one would be,
            // so getOrThrow below treats both alike and rethrows a failed fetch.
            state.result = kotlin.Result.success(loaded)
        }
        @Suppress("UNCHECKED_CAST")
        val items = state.result.getOrThrow() as List<Illust>
        if (items.isEmpty()) return Result.failure()
        state.spillRef = Ref.ObjectRef<Any?>().also { it.element = items }
        val manager = state.appWidgetManager!!
        val ids = state.appWidgetIds!!
        state.spillA = 0
        state.i = 0
        while (state.i < ids.size) {
            val appWidgetId = ids[state.i]
            // Widgets beyond the list wrap round to its start: with 5 widgets and 3 illusts,
            // widget index 3 gets illust 0.
            state.step = state.i % items.size
            val illust = items[state.step]
            state.itemId = illust.id
            // A failed card is only counted; the loop still draws the rest.
            if (!drawCard(manager, appWidgetId, illust)) state.spillA++
            state.i++
        }
        return if (state.spillA > 0) Result.failure() else Result.success()
    }

    private fun drawCard(manager: AppWidgetManager, appWidgetId: Int, illust: Illust): Boolean {
        val density = context.resources.displayMetrics.density
        // 160 dp clamped to 200–600 px: density 2.75 gives 440, density 1 gives 200.
        val size = (160 * density).toInt().coerceIn(200, 600)
        // Without a cover the card is left as it was and false counts it as failed.
        val cover = CoverLoadBlock(this, illust, (20 * density).toInt(), size, size).loadData() ?: return false
        val views = RemoteViews(context.packageName, R.layout.widget_v3_spotlight)
        views.setTextViewText(R.id.widget_title, illust.title ?: "")
        views.setTextViewText(R.id.widget_author_name, illust.user?.name ?: "")
        views.setTextViewText(R.id.widget_bookmark_count, SpotlightWidgetWorker.formatCount(illust.totalBookmarks ?: 0))
        views.setTextViewText(R.id.widget_view_count, SpotlightWidgetWorker.formatCount(illust.totalView ?: 0))
        views.setImageViewBitmap(R.id.widget_cover, cover)
        val intent = Intent(context, VActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("position", 0)
            putExtra("widget_illust", illust)
        }
        // Different widget ids give different request codes (id 7 gives 221), so
        // FLAG_UPDATE_CURRENT does not overwrite another card's click intent.
        views.setOnClickPendingIntent(
            R.id.widget_root,
            PendingIntent.getActivity(context, appWidgetId * 31 + 4, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        )
        manager.updateAppWidget(appWidgetId, views)
        return true
    }
}

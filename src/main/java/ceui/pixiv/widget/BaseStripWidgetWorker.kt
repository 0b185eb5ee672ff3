@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ceui.pixiv.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.download.CoverLoadBlock
import app.network.response.Illust
import app.network.response.z_2
import app.widget.worker.StripWidgetContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

/**
 * A widget that shows a strip of works side by side. A subclass names its layout, the image
 * views of its cells and the works it loads; the widget ids come in the input data under
 * [AppWidgetManager.EXTRA_APPWIDGET_IDS].
 */
abstract class BaseStripWidgetWorker(
    protected val context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    /** The strip's layout. */
    protected abstract val layoutId: Int

    /** The image views of the strip's cells, left to right. */
    protected abstract val cellViewIds: IntArray

    /** The works the strip shows, in order. */
    protected abstract suspend fun loadItems(): List<Illust>

    override suspend fun doWork(): Result {
        val ids = inputData.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS) ?: return Result.success()
        val items = loadItems()
        if (items.isEmpty()) return Result.failure()
        val manager = AppWidgetManager.getInstance(context)
        var drawn = true
        for (appWidgetId in ids) {
            val ok = suspendCoroutineUninterceptedOrReturn<Any?> { run(manager, appWidgetId, items, it) } as Boolean
            drawn = drawn && ok
        }
        return if (drawn) Result.success() else Result.failure()
    }

    /**
     * Draws strip widget [appWidgetId] with the first [items] that fit its cells: label 0 decodes
     * the covers off the main thread (the one suspension), label 1 fills the cells. True when
     * every cell got a cover.
     */
    fun run(appWidgetManager: AppWidgetManager?, appWidgetId: Int, items: List<Any?>?, continuation: Continuation<Any?>): Any? {
        val state = if (continuation is StripWidgetContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label -= Int.MIN_VALUE
            continuation
        } else {
            StripWidgetContinuation(this, continuation)
        }
        if (state.label == 0) {
            state.appWidgetManager = appWidgetManager
            state.spillA = appWidgetId
            state.items = items!!.take(cellViewIds.size)
            state.remoteViews = RemoteViews(context.packageName, layoutId)
            state.label = 1
            val works = state.items!!.filterIsInstance<Illust>()
            val decode: suspend () -> Any? = { decodeCells(works) }
            val decoded = decode.startCoroutineUninterceptedOrReturn(state)
            if (decoded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            state.result = kotlin.Result.success(decoded)
        }
        @Suppress("UNCHECKED_CAST")
        state.results = state.result.getOrThrow() as List<Any?>
        val views = state.remoteViews!!
        state.spillRef = Ref.IntRef()
        for ((index, cell) in state.results!!.withIndex()) {
            state.spillValue = cell as z_2
            val cover = cell.cover ?: continue
            views.setImageViewBitmap(cellViewIds[index], cover)
            state.spillRef!!.element++
        }
        state.appWidgetManager!!.updateAppWidget(state.spillA, views)
        return state.spillRef!!.element == state.results!!.size
    }

    private suspend fun decodeCells(works: List<Illust>): List<z_2> = withContext(Dispatchers.IO) {
        val size = (96 * context.resources.displayMetrics.density).toInt().coerceIn(200, 600)
        works.map { z_2(it, CoverLoadBlock(this@BaseStripWidgetWorker, it, 0, size, size).loadData()) }
    }
}

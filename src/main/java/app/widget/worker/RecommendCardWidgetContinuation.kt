/*
 * Keeps the resumable state for RecommendCardWidgetWorker.run. Its fields hold the widget manager,
 * the id array, counters and saved values across suspensions. On each resumption, invokeSuspend
 * stores the incoming result and calls run again with this same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.widget.worker

import android.appwidget.AppWidgetManager
import ceui.pixiv.widget.RecommendCardWidgetWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class RecommendCardWidgetContinuation(
    val protoWidgetWorker: RecommendCardWidgetWorker,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Result<Any?> = Result.success(null)
    var label = 0
    var appWidgetManager: AppWidgetManager? = null
    var appWidgetIds: IntArray? = null
    var i = 0
    var step = 0
    var itemId: Any? = null
    var spillA = 0
    var spillRef: Ref.ObjectRef<Any?>? = null

    public override fun invokeSuspend(earlyWarningFlag: Result<Any?>): Any? {
        result = earlyWarningFlag
        // Sets the sign bit of label and keeps its lower bits as they were.
        label = label or Int.MIN_VALUE
        return protoWidgetWorker.run(this)
    }
}

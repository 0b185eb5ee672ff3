/*
 * Keeps the resumable state for BaseStripWidgetWorker.run. Its fields hold the widget manager, the
 * item and result lists, a RemoteViews and saved counters across suspensions. Each resumption
 * records the incoming result, sets the sign bit of label while keeping its lower bits, and calls
 * run again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.widget.worker

import android.appwidget.AppWidgetManager
import android.widget.RemoteViews
import ceui.pixiv.widget.BaseStripWidgetWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import app.network.response.z_2

internal class StripWidgetContinuation(
    val protoWidgetWorker: BaseStripWidgetWorker,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Result<Any?> = Result.success(null)
    var label = 0
    var appWidgetManager: AppWidgetManager? = null
    var items: List<Any?>? = null
    var remoteViews: RemoteViews? = null
    var results: List<Any?>? = null
    var spillRef: Ref.IntRef? = null
    var spillValue: z_2? = null
    var spillA = 0
    var spillB = 0
    var spillC = 0
    var spillD = 0
    var spillE = 0
    var spillF = 0
    var spillG = 0

    public override fun invokeSuspend(earlyWarningFlag: Result<Any?>): Any? {
        result = earlyWarningFlag
        label = label or Int.MIN_VALUE
        // Only this object carries state; the other three arguments are passed as null, 0 and
        // null.
        return protoWidgetWorker.run(null, 0, null, this)
    }
}

/*
 * Handles an error raised in a flow by showing it to the user. invoke puts the throwable into a
 * new instance and runs its body at once, and the body never suspends. The body rethrows
 * cancellation, logs through the tracker and passes the message to the host's applyState under its
 * requestId. When the host still has an activity, it also shows a dialog with one confirm button.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.selvivo

import analytics.AnalyticsHolder
import ceui.pixiv.pshaft.R
import dialogs.DialogConfig
import app.core.MultiHandler
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector

class ErrorDialogLambda(
    val host: SnapshotViewHolder,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<FlowCollector<*>, Throwable, Continuation<Any?>, Any?> {
    lateinit var error: Throwable

    /**
     * This returns Unit whatever invokeSuspend returns, because the body has no suspension point.
     */
    override fun invoke(collector: FlowCollector<*>, throwable: Throwable, completion: Continuation<Any?>): Any? {
        val lambda = ErrorDialogLambda(host, completion)
        lambda.error = throwable
        lambda.invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        val throwable = error
        val fragment = host
        // Cancellation is thrown again so the coroutine cancels normally instead of being reported
        // as a failure.
        if (throwable is CancellationException) {
            throw throwable
        }
        AnalyticsHolder.tracker.logZero()
        // A null message turns into an empty string here.
        val message = SpinnerSelectListener(fragment.requestId, throwable.message ?: "")
        fragment.applyState(message)
        val context = fragment.activity
        if (context != null) {
            // A null or blank message, such as " ", falls back to the string resource.
            val errorMessage = throwable.message?.takeUnless { it.isBlank() }
                ?: fragment.getString(R.string.dlmgr_active_size_failed)
            val dialogConfig = DialogConfig(context, 0)
            dialogConfig.setTitle(R.string.string_143)
            dialogConfig.message = errorMessage
            dialogConfig.addItemFromResource(R.string.sure, 1, MultiHandler(8))
            dialogConfig.show()
        }
        return Unit
    }
}

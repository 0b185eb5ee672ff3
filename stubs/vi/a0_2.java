// Stand-in for the kotlinx.coroutines top-level functions that the shipped build merged into one
// class (y launch, f Job, c CoroutineScope, m ensureActive, i cancel, a CancellationException,
// C runBlocking), over the real ones.
package vi;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class a0_2 {

    private a0_2() {
    }

    /**
     * launch: starts block in scope. Bit 0 of defaults leaves out context (none added), bit 1
     * leaves out the start mode (DEFAULT); the one start mode that callers give is UNDISPATCHED.
     */
    public static Job y(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        CoroutineContext ctx = (defaults & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart start = (defaults & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.UNDISPATCHED;
        return BuildersKt.launch(scope, ctx, start, block);
    }

    /** Job(): a new active job with no parent. */
    public static CompletableJob f() {
        return JobKt.Job(null);
    }

    /** CoroutineScope(context): a scope over the context, with a Job added if it has none. */
    public static CoroutineScope c(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** ensureActive: throws the job's CancellationException if the context's job is cancelled. */
    public static void m(CoroutineContext context) {
        JobKt.ensureActive(context);
    }

    /** cancel: cancels the scope's job with the given cause (null for the default). */
    public static void i(CoroutineScope scope, CancellationException cause) {
        CoroutineScopeKt.cancel(scope, cause);
    }

    /** CancellationException(message, cause). */
    public static CancellationException a(Throwable cause, String message) {
        return ExceptionsKt.CancellationException(message, cause);
    }

    /** runBlocking: runs block on this thread until it completes, and returns its result. */
    public static Object C(CoroutineContext context, Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(context, block);
    }
}

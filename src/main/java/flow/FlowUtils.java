package flow;

import android.text.TextUtils;
import android.widget.TextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import app.support.FlowCollectContinuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CancellableContinuationImpl;

/** Text binding of the binding layer. */
public final class FlowUtils {
    private FlowUtils() {
    }

    /** Shows text in view, leaving the view alone where it shows that text already. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        boolean same = text == null ? old.length() == 0 : TextUtils.equals(text, old);
        if (!same) {
            view.setText(text);
        }
    }

    /**
     * Suspends until lifecycle is destroyed; returns at once when it already is. Call it on the
     * main thread. The observer that waits for ON_DESTROY is kept in a Ref and removed when the
     * call resumes, also when the caller is cancelled. A hand-written suspend function: its state
     * between resumptions is kept in FlowCollectContinuation, which calls back in here with a null
     * lifecycle (the saved one is used).
     */
    @SuppressWarnings("unchecked")
    public static Object collect(Lifecycle lifecycle, Continuation<? super Unit> completion) {
        FlowCollectContinuation state;
        if (completion instanceof FlowCollectContinuation
                && (((FlowCollectContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (FlowCollectContinuation) completion;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new FlowCollectContinuation((Continuation<Object>) completion);
        }
        Object result = state.result;
        Lifecycle watched;
        Ref.ObjectRef<Object> observer;
        switch (state.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    return Unit.INSTANCE;
                }
                watched = lifecycle;
                observer = new Ref.ObjectRef<>();
                state.spilledLifecycle = watched;
                state.spilledRef = observer;
                state.label = 1;
                CancellableContinuationImpl<Unit> waiter =
                        new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(state), 1);
                waiter.initCancellability();
                LifecycleEventObserver destroyed = (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY && waiter.isActive()) {
                        waiter.resumeWith(Unit.INSTANCE);
                    }
                };
                observer.element = destroyed;
                watched.addObserver(destroyed);
                try {
                    result = waiter.getResult();
                } catch (Throwable e) {
                    watched.removeObserver(destroyed);
                    throw e;
                }
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            }
            case 1:
                watched = state.spilledLifecycle;
                observer = state.spilledRef;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        watched.removeObserver((LifecycleObserver) observer.element);
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}

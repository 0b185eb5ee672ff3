// Plain stand-in for the Play services tasks API's TaskCompletionSource (not served here), under
// the shipped build's names: a the task, b setResult, a(Exception) setException.
package ed;

import java.util.ArrayList;
import java.util.List;

/** Completes its task from outside. */
public class i {
    /** The task that this source completes. */
    public final p_2 a = new SourceTask();

    /** Completes the task with result. */
    public void b(Object result) {
        ((SourceTask) a).finish(result, null);
    }

    /** Fails the task with error. */
    public void a(Exception error) {
        ((SourceTask) a).finish(null, error);
    }

    private static final class SourceTask extends p_2 {
        private boolean done;
        private Object result;
        private Exception error;
        private final List<d_2> listeners = new ArrayList<>();

        void finish(Object result, Exception error) {
            List<d_2> toCall;
            synchronized (this) {
                if (done) {
                    return;
                }
                done = true;
                this.result = result;
                this.error = error;
                toCall = new ArrayList<>(listeners);
                listeners.clear();
            }
            for (d_2 listener : toCall) {
                listener.f(this);
            }
        }

        @Override
        public synchronized boolean h() {
            return done && error == null;
        }

        @Override
        public synchronized Object f() {
            return result;
        }

        @Override
        public synchronized Exception e() {
            return error;
        }

        @Override
        public p_2 a(d_2 listener) {
            synchronized (this) {
                if (!done) {
                    listeners.add(listener);
                    return this;
                }
            }
            listener.f(this);
            return this;
        }

        @Override
        public boolean m(Object value) {
            synchronized (this) {
                if (done) {
                    return false;
                }
            }
            finish(value, null);
            return true;
        }
    }
}

// Plain stand-in for the Play services tasks API's Task (com.google.android.gms.tasks, not served
// here): the outcome of an asynchronous operation, under the shipped build's names.
package ed;

/** An operation's outcome: {@code h} whether it succeeded, {@code f} its result, {@code e} its failure. */
public abstract class p_2 {

    /** isCanceled: true when the operation was cancelled. */
    public boolean d;

    /** True when the operation finished with a result. */
    public abstract boolean h();

    /** The result of an operation that succeeded. */
    public abstract Object f();

    /** The exception that the operation failed with, or null. */
    public abstract Exception e();

    /**
     * addOnCompleteListener: listener is told when the task finishes (at once when it has); a task
     * that can still be pending overrides this.
     */
    public p_2 a(d_2 listener) {
        listener.f(this);
        return this;
    }

    /** trySetResult: completes a pending task with value; false when it had finished already. */
    public boolean m(Object value) {
        return false;
    }
}

// The app's copy of Okio's AsyncTimeout node: a timeout in the watchdog's queue, sorted by timeoutAt.
// The queue itself (head, lock, condition) is shared by all nodes.
package timeout;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class TimeoutNode extends okio.Timeout {

    public static final long IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60);
    public static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS);

    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition = lock.newCondition();

    /** The queue's sentinel, or null while no watchdog runs. */
    public static TimeoutNode head;

    /** The next node in the queue. */
    public TimeoutNode next;
    /** The System.nanoTime() at which this node times out. */
    public long timeoutAt;
    /** 0 idle, 1 in the queue, 2 timed out. */
    public int state;

    /** Called on the watchdog thread when this node's time is up. */
    protected void timedOut() {
    }
}

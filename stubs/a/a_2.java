// Plain stand-in for the Play services tasks API's Tasks (com.google.android.gms.tasks, not served
// here), with forResult and whenAll under the shipped build's names r and Q.
package a;

/** Ready-made tasks. */
public final class a_2 {
    private a_2() {
    }

    /** A task that has already succeeded with result. */
    public static ed.p_2 r(Object result) {
        ed.i source = new ed.i();
        source.b(result);
        return source.a;
    }

    /** A task that completes with null once every one of tasks has finished. */
    public static ed.p_2 Q(java.util.Collection<? extends ed.p_2> tasks) {
        ed.i source = new ed.i();
        if (tasks.isEmpty()) {
            source.b(null);
            return source.a;
        }
        java.util.concurrent.atomic.AtomicInteger left = new java.util.concurrent.atomic.AtomicInteger(tasks.size());
        for (ed.p_2 task : tasks) {
            task.a(done -> {
                if (left.decrementAndGet() == 0) {
                    source.b(null);
                }
            });
        }
        return source.a;
    }
}

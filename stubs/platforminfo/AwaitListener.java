// Stand-in for Play services Tasks' await listener (not served here), merged by kind in the shipped
// build: kind 10 opens its latch when the task ends in any way.
package platforminfo;

import java.util.concurrent.CountDownLatch;
import tasks.TaskImpl;

public final class AwaitListener implements TaskImpl.OnSuccessListener, TaskImpl.OnFailureListener, TaskImpl.OnCanceledListener {
    public final int kind;
    public final Object latch = new CountDownLatch(1);

    public AwaitListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) { ((CountDownLatch) latch).countDown(); }

    @Override
    public void onFailure(Exception e) { ((CountDownLatch) latch).countDown(); }

    @Override
    public void onCanceled() { ((CountDownLatch) latch).countDown(); }
}

// The app's copy of Okio's watchdog thread: takes the timed-out nodes off the queue and tells them,
// and ends once the queue has stayed idle.
package timeout;

import app.support2.MultiValueProvider;

public class WatchdogThread extends Thread {

    public WatchdogThread(String name) {
        super(name);
    }

    @Override
    public void run() {
        while (true) {
            TimeoutNode node;
            TimeoutNode.lock.lock();
            try {
                node = MultiValueProvider.takeNode();
                if (node == TimeoutNode.head) {
                    TimeoutNode.head = null;
                    return;
                }
            } catch (InterruptedException ignored) {
                continue;
            } finally {
                TimeoutNode.lock.unlock();
            }
            if (node != null) {
                node.timedOut();
            }
        }
    }
}

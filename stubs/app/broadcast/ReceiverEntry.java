// Plain stand-in for LocalBroadcastManager's private ReceiverRecord: a registered receiver and
// whether it was unregistered since.
package app.broadcast;

import android.content.BroadcastReceiver;

public class ReceiverEntry {
    public BroadcastReceiver receiver;
    public boolean unregistered;
}

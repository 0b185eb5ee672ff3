// Plain stand-in for LocalBroadcastManager's private state (androidx.localbroadcastmanager), as the
// shipped build's copy of its handler (app.session.MessageHandler mode 2) reads it: the lock (its
// receiver map), the broadcasts waiting to be delivered and the application context.
package app.broadcast;

import android.content.Context;

import java.util.ArrayList;

import app.records.Entry;

public class BroadcastHub {
    public final Object lock = new Object();
    public final ArrayList<Entry> pendingBroadcasts = new ArrayList<>();
    public Context context;
}

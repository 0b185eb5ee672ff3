// Stand-in for DataStore's SimpleActor (internal to androidx.datastore.core): the actor's
// message queue, which its scope's completion closes and drains.
package app.ai.upscale;

import kotlinx.coroutines.channels.Channel;

/** An actor over one message queue (w). */
public final class i {

    public final Channel<Object> w;

    public i(Channel<Object> w) {
        this.w = w;
    }
}

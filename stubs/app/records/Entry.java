// Plain stand-in for LocalBroadcastManager's private BroadcastRecord: the broadcast intent (key)
// and the list of ReceiverEntry that take it (value).
package app.records;

public class Entry {
    public Object key;
    public Object value;
}

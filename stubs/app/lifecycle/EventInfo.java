// Plain stand-in for the analytics SDK's event (library internals that only a shipped build holds):
// CallableTask kind 0 wraps its data.
package app.lifecycle;

public class EventInfo {
    public Object data;
}

package ceui.lisa.fragments;

/** An action handed to an ActionDispatcher: its kind and its argument. */
public final class DispatchedAction {
    public final int kind;
    public final Object arg;

    public DispatchedAction(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }
}

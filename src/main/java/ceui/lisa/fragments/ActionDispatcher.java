package ceui.lisa.fragments;

/** Takes the actions that a dialog confirms. */
public interface ActionDispatcher {
    void dispatch(DispatchedAction action);
}

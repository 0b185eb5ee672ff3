package ceui.lisa.fragments;

/** A screen that shows the value picked in its choice dialog. */
public interface ProfileOwner {
    void refreshViews();
}

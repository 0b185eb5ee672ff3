// Stands in for the networking stack's default init hook (library internals that only a shipped
// build holds), under the shipped build's name for it.
package app.ui.listener;

public final class NavigationClickListener {
    public static final NavigationClickListener DEFAULT = new NavigationClickListener();
}

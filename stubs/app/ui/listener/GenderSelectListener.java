// Stands in for the networking stack's JNI init (library internals that only a shipped build
// holds), under the shipped build's name for it: it keeps what it is given.
package app.ui.listener;

import app.init.StartupOptions;

public final class GenderSelectListener {
    public static StartupOptions options;
    public static NavigationClickListener hook;

    public static void init(StartupOptions startupOptions, NavigationClickListener defaultHook) {
        options = startupOptions;
        hook = defaultHook;
    }
}

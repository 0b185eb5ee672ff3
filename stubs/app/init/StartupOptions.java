// Stands in for the networking stack's init options (library internals that only a shipped build
// holds), under the shipped build's name for them.
package app.init;

public final class StartupOptions {
    public static final StartupOptions INSTANCE = new StartupOptions();
}

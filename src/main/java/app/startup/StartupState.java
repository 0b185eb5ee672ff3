package app.startup;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** What the once-only start-up step (StartupTask 6) keeps: whether it ran, and its scope. */
public final class StartupState {
    public static final AtomicBoolean started = new AtomicBoolean(false);
    public static final CoroutineScope scope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    private StartupState() {
    }
}

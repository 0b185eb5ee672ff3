package app.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.core.content.pm.ShortcutInfoCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.shortcut.ShortcutStore;
import app.solbetor.WithheldWordFilter;
import app.startup.StartupState;
import testsupport.TestSession;

/** The start-up steps that the app's onCreate runs: the background ones in turn, the restore launched once. */
@RunWith(RobolectricTestRunner.class)
public class StartupStepsTest {

    @Test
    public void theStartUpStepsRunOnceAtStart() throws Exception {
        // Step 4 runs last on the background thread, after the word list (3) is loaded.
        TestSession.waitFor(() -> !ShortcutStore.getShortcuts(RuntimeEnvironment.getApplication()).isEmpty());
        assertTrue(WithheldWordFilter.words.isInitialized());
        List<ShortcutInfoCompat> shortcuts = ShortcutStore.getShortcuts(RuntimeEnvironment.getApplication());
        assertEquals(1, shortcuts.size());
        assertEquals("search", shortcuts.get(0).getId());
        assertTrue(StartupState.started.get());
    }
}

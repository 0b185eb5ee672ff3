/*
 * Clears Robolectric's captured log and calls the companion's warning and loud log helpers once
 * each. It then checks that the captured entries include one at WARN level and one at ASSERT
 * level, each carrying its message.
 */
package app.internal.helpers;

import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The merged log calls write each entry once to every destination, at their own level. */
@RunWith(RobolectricTestRunner.class)
public class MultiTypeHolderTest {

    @Test
    public void logCallsWriteAtTheirLevelWithoutCallingThemselves() {
        // Clearing first means only entries written by the two calls below can match.
        ShadowLog.clear();
        MultiTypeHolder.Companion.logWarning("queue drained", 3);
        MultiTypeHolder.Companion.logYell("cold start");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        assertTrue(logs.stream().anyMatch(l -> l.type == Log.WARN && l.msg.contains("queue drained")));
        assertTrue(logs.stream().anyMatch(l -> l.type == Log.ASSERT && l.msg.contains("cold start")));
    }
}

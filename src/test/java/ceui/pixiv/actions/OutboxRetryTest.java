/*
 * Starts and stops a ContentServer so that the app's API setting points at a port where nothing
 * listens. Signing in then queues the account's online report, whose first attempt fails, and its
 * key stays in AccountOnlineReportOutbox's outbox. A new server is started on the same port with
 * the account added, and the key is replayed. The test then waits until the server has logged an
 * online event for uid 1002 and the key has left the outbox.
 */
package ceui.pixiv.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;

import ceui.lisa.activities.Shaft;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import standin.content.ContentServer;
import standin.shaft.ShaftServer;
import testsupport.TestSession;

/** The account's "online" report waits in its outbox while the server can't be reached. */
@RunWith(RobolectricTestRunner.class)
public class OutboxRetryTest {

    @Test
    public void aReportThatFailedIsSentOnceTheServerAnswers() throws Exception {
        ContentServer down = ContentServer.start(0);
        // The port is kept so that the second server listens at the same base URL the setting
        // already holds.
        int port = URI.create(down.baseUrl()).getPort();
        Shaft.sSettings.setAppApiProxy(down.baseUrl());
        down.stop();
        Outbox outbox = AccountOnlineReportOutbox.INSTANCE.getOutbox();
        String key = Outbox.key(1002L, "online");

        // The app started the outbox; signing in queues the report, whose first try fails.
        TestSession.signIn(1002L, "token-of-1002");
        TestSession.waitFor(() -> attempts(outbox) == 1);
        assertTrue(outbox.getKeys().contains(key));

        ContentServer up = ContentServer.start(port);
        try {
            ShaftServer shaft = ShaftServer.attach(up);
            shaft.addAccount(1002L, "token-of-1002", "Rust");
            BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) ->
                    outbox.replay(key, "network back", continuation));
            TestSession.waitFor(() -> shaft.events().stream().anyMatch(e -> e.get("type").getAsString().equals("online")));
            TestSession.waitFor(() -> !outbox.getKeys().contains(key));
            assertEquals(1002L, shaft.events().stream()
                    .filter(e -> e.get("type").getAsString().equals("online")).findFirst().get().get("uid").getAsLong());
        } finally {
            up.stop();
        }
    }

    /**
     * Returns the attempt count of the operation at the head of the outbox, or 0 when the outbox
     * is empty; the InterruptedException from runBlocking is wrapped so callers need not declare
     * it.
     */
    private static int attempts(Outbox outbox) {
        try {
            PersistedOperation first = (PersistedOperation) BuildersKt.runBlocking(Dispatchers.getIO(),
                    (scope, continuation) -> outbox.peek(continuation));
            return first == null ? 0 : first.getAttempts();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}

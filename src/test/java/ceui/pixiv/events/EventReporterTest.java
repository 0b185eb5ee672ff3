package ceui.pixiv.events;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.network.response.Account;
import ceui.lisa.activities.Shaft;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import session.SessionHolder;
import standin.content.ContentServer;
import standin.shaft.ShaftServer;

/**
 * Events reach the app's server in signed batches; a batch that the server refuses stays queued
 * and goes out with the next flush.
 */
@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {

    private ContentServer content;
    private ShaftServer shaft;

    @Before
    public void signInAgainstTheStandIns() {
        content = ContentServer.start(0);
        shaft = ShaftServer.attach(content);
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        Account account = new Account();
        account.setAccessToken("token-of-1001");
        Account.User user = new Account.User();
        user.setId(1001L);
        user.setName("Mira Sato");
        account.setUser(user);
        SessionHolder.INSTANCE.saveAccount(account);
    }

    @After
    public void stop() {
        content.stop();
    }

    @Test
    public void aRefusedBatchIsSentAgainWithTheNextFlush() throws Exception {
        EventReporter.INSTANCE.shaftKernelLog(1001L);
        // The server knows no token for 1001 yet, so it refuses the signature.
        flush();
        assertTrue(shaft.events().isEmpty());

        shaft.addAccount(1001L, "token-of-1001", "Mira Sato");
        flush();
        // The app's watch of the signed-in uid (EventReporter.start) logs the sign-in of @Before too.
        long logins = shaft.events().stream()
                .filter(e -> e.get("type").getAsString().equals("login") && e.get("targetId").getAsLong() == 1001L)
                .count();
        assertTrue(logins >= 1);
    }

    private static void flush() throws InterruptedException {
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) ->
                EventReporter.INSTANCE.flush("test", continuation));
    }
}

package app.plaza;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.network.response.Account;
import ceui.lisa.activities.Shaft;
import ceui.lisa.network.PlazaComment;
import session.SessionHolder;
import standin.content.ContentServer;
import standin.shaft.ShaftServer;

/** A comment written under a plaza post is listed with the post's comments afterwards. */
@RunWith(RobolectricTestRunner.class)
public class PlazaCommentTest {

    private final ContentServer content = ContentServer.start(0);
    private final ShaftServer shaft = ShaftServer.attach(content);

    @After
    public void stop() {
        content.stop();
    }

    @Test
    public void aCommentSentIsListed() throws Exception {
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        shaft.addAccount(1001L, "token-of-1001", "Mira Sato");
        Account account = new Account();
        account.setAccessToken("token-of-1001");
        Account.User user = new Account.User();
        user.setId(1001L);
        account.setUser(user);
        SessionHolder.saveAccount(account);

        // The first post of the seed data, with two comments.
        PostDetailViewModel writer = new PostDetailViewModel(1L);
        waitFor(() -> writer.state.getValue().comments.size() == 2);
        writer.sendComment("  Lovely colours!  ");
        waitFor(() -> writer.state.getValue().commentTotal == 3 && !writer.state.getValue().sending);

        PostDetailViewModel reader = new PostDetailViewModel(1L);
        waitFor(() -> reader.state.getValue().comments.size() == 3);
        boolean listed = false;
        for (PlazaComment comment : reader.state.getValue().comments) {
            listed |= "Lovely colours!".equals(comment.getText()) && comment.getUid() == 1001L;
        }
        assertTrue(listed);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }
}

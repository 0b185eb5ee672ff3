package app.plaza;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import ceui.lisa.activities.Shaft;
import ceui.lisa.network.PlazaComment;
import standin.content.ContentServer;
import standin.shaft.ShaftServer;
import testsupport.TestSession;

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
        TestSession.signIn(1001L, "token-of-1001");

        // The first post of the seed data, with two comments.
        PostDetailViewModel writer = new PostDetailViewModel(1L);
        TestSession.waitFor(() -> writer.state.getValue().comments.size() == 2);
        writer.sendComment("  Lovely colours!  ");
        TestSession.waitFor(() -> writer.state.getValue().commentTotal == 3 && !writer.state.getValue().sending);

        PostDetailViewModel reader = new PostDetailViewModel(1L);
        TestSession.waitFor(() -> reader.state.getValue().comments.size() == 3);
        boolean listed = false;
        for (PlazaComment comment : reader.state.getValue().comments) {
            listed |= "Lovely colours!".equals(comment.getText()) && comment.getUid() == 1001L;
        }
        assertTrue(listed);
    }
}

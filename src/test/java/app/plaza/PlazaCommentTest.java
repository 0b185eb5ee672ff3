/*
 * Signs an account in against a local content server with a ShaftServer attached, then exercises
 * plaza posts. One test sends a comment through one PostDetailViewModel and reads it back through
 * a fresh one. The other opens the Plaza feed in TemplateActivity, taps a like chip and waits for
 * its count to rise by one.
 */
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

/** A comment written under a plaza post is listed with the post's comments afterwards; a like tapped is counted. */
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
        // The account is registered with the server under the same id and token that signIn uses
        // below.
        shaft.addAccount(1001L, "token-of-1001", "Mira Sato");
        TestSession.signIn(1001L, "token-of-1001");

        // The first post of the seed data, with two comments.
        PostDetailViewModel writer = new PostDetailViewModel(1L);
        TestSession.waitFor(() -> writer.state.getValue().comments.size() == 2);
        writer.sendComment("  Lovely colours!  ");
        // Waiting for sending to turn false, as well as for the total to reach 3, makes sure the
        // send has finished before a second model reads the comments.
        TestSession.waitFor(() -> writer.state.getValue().commentTotal == 3 && !writer.state.getValue().sending);

        // A new view model loads the comments again from the server, so seeing three there shows
        // the comment was stored and not only added locally.
        PostDetailViewModel reader = new PostDetailViewModel(1L);
        TestSession.waitFor(() -> reader.state.getValue().comments.size() == 3);
        boolean listed = false;
        for (PlazaComment comment : reader.state.getValue().comments) {
            // The stored text is expected trimmed, since the comment was sent with surrounding
            // spaces.
            listed |= "Lovely colours!".equals(comment.getText()) && comment.getUid() == 1001L;
        }
        assertTrue(listed);
    }

    @Test
    public void aLikeTappedInTheFeedIsCountedByTheServer() throws Exception {
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        shaft.addAccount(1001L, "token-of-1001", "Mira Sato");
        TestSession.signIn(1001L, "token-of-1001");
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                ceui.lisa.activities.TemplateActivity.class).putExtra("dataType", "Plaza");
        android.view.View root = org.robolectric.Robolectric.buildActivity(ceui.lisa.activities.TemplateActivity.class, intent)
                .setup().visible().get().getWindow().getDecorView();
        TestSession.waitFor(() -> root.findViewById(ceui.pixiv.pshaft.R.id.like_chip) != null);
        android.view.View chip = root.findViewById(ceui.pixiv.pshaft.R.id.like_chip);
        android.widget.TextView count = chip.findViewById(ceui.pixiv.pshaft.R.id.like_count);
        // The count is read before the tap so the wait can expect exactly one more.
        int before = Integer.parseInt(count.getText().toString());

        chip.performClick();
        TestSession.waitFor(() -> count.getText().toString().equals(String.valueOf(before + 1)));
        // The icon's selected state is expected to mark the like as set.
        assertTrue(chip.findViewById(ceui.pixiv.pshaft.R.id.like_icon).isSelected());
    }
}

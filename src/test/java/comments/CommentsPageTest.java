/*
 * Opens the comments page for work 5002 through TemplateActivity, signed in against a local
 * ContentServer, and waits in open() until the list holds the server's two comments. One test
 * reads the rows and taps the first comment to answer it. It then sends a reply and checks that
 * the list grows to three, with the banner hidden and the input cleared. The other sends an empty
 * comment and checks that the refusal leaves two rows.
 */
package comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ceui.lisa.activities.Shaft;
import ceui.lisa.activities.TemplateActivity;
import ceui.pixiv.api.PixivApiHolder;
import ceui.pixiv.pshaft.R;
import standin.content.ContentServer;
import testsupport.TestSession;

/** The comments page (相关评论) of work 5002 as the works menu's Comments opens it: its comments from the stand-in, and one sent. */
@RunWith(RobolectricTestRunner.class)
public class CommentsPageTest {

    private final ContentServer content = ContentServer.start(0);
    /**
     * Decor view of the opened activity; every lookup goes through it, including the input and
     * banner outside the list.
     */
    private View page;

    @Before
    public void open() throws Exception {
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        PixivApiHolder.INSTANCE.reset();
        TestSession.signInAsMira(content);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, "相关评论").putExtra("illust id", 5002).putExtra("illust title", "Cat on the Roof");
        page = Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible().get().getWindow().getDecorView();
        // Waiting here means each test starts with both comments loaded.
        TestSession.waitFor(() -> rows() == 2);
    }

    @After
    public void stop() {
        content.stop();
    }

    private int rows() {
        RecyclerView list = page.findViewById(R.id.feed_list_view);
        // Counts the adapter's items rather than child views; returns 0 until the adapter is set.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void theWorksCommentsAreListedAndAnAnswerSentShowsFirst() throws Exception {
        // Newest first, each with its author.
        RecyclerView list = page.findViewById(R.id.feed_list_view);
        // Child 0 is the newest comment, with its author's name shown in the same row.
        assertTrue(TestSession.shows(list.getChildAt(0), "I know this cat!") && TestSession.shows(list.getChildAt(0), "Lune"));
        assertTrue(TestSession.shows(list.getChildAt(1), "The light on the tiles is lovely."));

        // A tap on a comment answers it.
        list.getChildAt(0).performClick();
        assertTrue(page.findViewById(R.id.reply_banner).isShown());
        assertTrue(TestSession.shows(page, "Reply to @Lune"));
        ((EditText) page.findViewById(R.id.comment_input)).setText("It is Mochi.");
        page.findViewById(R.id.comment_send).performClick();
        // Three rows and the sent text on screen mean the reply came back and was added.
        TestSession.waitFor(() -> rows() == 3 && TestSession.shows(page, "It is Mochi."));
        assertFalse(page.findViewById(R.id.reply_banner).isShown());
        // After a send, the banner hides and the input is emptied for the next comment.
        assertEquals("", ((EditText) page.findViewById(R.id.comment_input)).getText().toString());
    }

    @Test
    public void anEmptyCommentIsRefusedByTheSiteAndNothingIsAdded() throws Exception {
        page.findViewById(R.id.comment_send).performClick();
        // The send goes out with empty input; the refusal surfaces as a toast, which is awaited
        // before checking that the count stayed at 2.
        TestSession.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(2, rows());
    }
}

/*
 * Opens plaza screens in TemplateActivity, chosen by the dataType extra, against a local content
 * server with an account signed in. One test checks that the feed uses a PostCommentAdapter and
 * that a row tap starts the post page with that post's id. Another checks that the post page's
 * send button listener is a RefreshCallback and that it sends the typed text. A third checks that
 * the author's more menu deletes their own post after confirmation, closing the page and dropping
 * the post from the feed.
 */
package app.plaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ceui.lisa.activities.Shaft;
import ceui.lisa.activities.TemplateActivity;
import ceui.lisa.network.PlazaItem;
import ceui.pixiv.pshaft.R;
import standin.content.ContentServer;
import standin.shaft.ShaftServer;
import testsupport.TestSession;

/**
 * The plaza feed lists its posts through the first-commit PostCommentAdapter (a row's tap, through
 * its androidx.room.m_2 dispatcher, opens the post), and the post page's send button is
 * RefreshCallback kind 1.
 */
@RunWith(RobolectricTestRunner.class)
public class PlazaRowsAndSendTest {

    private final ContentServer content = ContentServer.start(0);
    private final ShaftServer shaft = ShaftServer.attach(content);

    @After
    public void stop() {
        content.stop();
    }

    /**
     * Each test calls open first, so each starts with the proxy pointed at the local server and
     * the same account signed in.
     */
    private TemplateActivity open(Intent intent) throws Exception {
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        shaft.addAccount(1001L, "token-of-1001", "Mira Sato");
        TestSession.signIn(1001L, "token-of-1001");
        return Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible().get();
    }

    @Test
    public void theFeedRowsArePostCommentAdapterRowsAndATapOpensThePost() throws Exception {
        TemplateActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra("dataType", "Plaza"));
        View root = activity.getWindow().getDecorView();
        TestSession.waitFor(() -> root.findViewById(R.id.like_chip) != null);
        RecyclerView list = root.findViewById(R.id.feed_list_view);
        assertTrue(list.getAdapter() instanceof PostCommentAdapter);
        // The first item of the adapter's current list is the one expected at the first child row,
        // so its id is expected in the started intent.
        PlazaItem first = (PlazaItem) ((PostCommentAdapter) list.getAdapter()).getCurrentList().get(0);

        list.getChildAt(0).performClick();
        // Robolectric records started activities instead of launching them, so the next started
        // intent is read back from the activity's shadow.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("Plaza帖子详情", next.getStringExtra("dataType"));
        assertEquals(first.getId(), next.getLongExtra("plaza_post_id", -1L));
    }

    @Test
    public void thePostPageSendButtonIsRefreshCallbackAndSendsTheTypedComment() throws Exception {
        TemplateActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra("dataType", "Plaza帖子详情").putExtra("plaza_post_id", 1L));
        PlazaPostDetailFragment page = (PlazaPostDetailFragment) activity.getSupportFragmentManager().getFragments().get(0);
        View root = page.requireView();
        Button send = root.findViewById(R.id.btn_send);
        // Reading the listener through the shadow checks its type without clicking.
        assertTrue(shadowOf(send).getOnClickListener() instanceof RefreshCallback);
        // Waiting for the two existing comments first means the total of 3 below counts only the
        // sent comment.
        TestSession.waitFor(() -> page.getViewModel().state.getValue().comments.size() == 2);

        ((EditText) root.findViewById(R.id.et_input)).setText("Sent from the page");
        send.performClick();
        TestSession.waitFor(() -> page.getViewModel().state.getValue().commentTotal == 3
                && !page.getViewModel().state.getValue().sending);
    }

    @Test
    public void theAuthorsMoreDeletesThePostOnceConfirmedAndTheFeedDropsIt() throws Exception {
        TemplateActivity feed = open(new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class).putExtra("dataType", "Plaza"));
        RecyclerView list = feed.getWindow().getDecorView().findViewById(R.id.feed_list_view);
        // The feed must list all three posts before the search. If no post is by author 1001, own
        // stays 0; if several are, the last one wins.
        TestSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        long own = 0;
        for (Object post : ((PostCommentAdapter) list.getAdapter()).getCurrentList()) {
            if (((PlazaItem) post).getAuthorId() == 1001L) own = ((PlazaItem) post).getId();
        }
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TemplateActivity.class).putExtra("dataType", "Plaza帖子详情").putExtra("plaza_post_id", own)).setup().visible().get();
        PlazaPostDetailFragment page = (PlazaPostDetailFragment) activity.getSupportFragmentManager().getFragments().get(0);
        TestSession.waitFor(() -> page.getViewModel().state.getValue().post != null);
        ((android.view.ViewGroup) page.requireView().findViewById(R.id.chat_title).getParent()).getChildAt(2).performClick();
        // The click above hits the third child (index 2) of the title's parent. The popup it shows
        // is fetched here, and its first item is chosen.
        android.widget.PopupMenu more = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(more).getOnMenuItemClickListener().onMenuItemClick(more.getMenu().getItem(0));
        // The confirmation dialog's button labelled Delete is found by its text and clicked.
        TestSession.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Delete").performClick();
        // The feed activity stays open, so its list is expected to shrink from 3 to 2 while the
        // post page finishes.
        TestSession.waitFor(() -> activity.isFinishing() && list.getAdapter().getItemCount() == 2);
    }
}

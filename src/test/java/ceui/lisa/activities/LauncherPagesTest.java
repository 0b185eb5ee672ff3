/*
 * Launches MainActivity from the package's launch intent, against the ContentServer that
 * TestSession.standIns starts, and checks what its feeds show. Signed in as Mira, the home tab
 * lists recommended works. The right page's timeline shows a followed user's work, switches to
 * novels, and empties when restricted to private follows. Signed out, the feeds show the sign-in
 * entry, and the drawer's Downloads entry opens DownloadManagerFragment inside TemplateActivity.
 */
package ceui.lisa.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.databinding.MainBaseBinding;
import ceui.pixiv.pshaft.R;
import standin.content.ContentServer;
import testsupport.TestSession;

/**
 * The launcher's pages against the content stand-in: Mira (1001) follows Ken (1002), whose works
 * are Rust Bucket, Factory Line, Spare Parts and Two Cats and whose novel is The Robot Who Gardened.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherPagesTest {

    /**
     * A server for each test instance, stopped after each test.
     */
    private final ContentServer content = TestSession.standIns();

    @After
    public void stop() {
        content.stop();
    }

    private MainActivity launch() {
        // The intent the system launcher would send, so MainActivity starts as it does on a real
        // start.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("ceui.pixiv.pshaft");
        return Robolectric.buildActivity(MainActivity.class, launch).setup().visible().get();
    }

    @Test
    public void theStartShowsTheRecommendedWorksAndTheTimelineSwitchesToNovels() throws Exception {
        TestSession.signInAsMira(content);
        MainActivity activity = launch();
        View root = activity.getWindow().getDecorView();
        // The home page's first tab, the recommended works: the other users' works.
        TestSession.waitFor(() -> TestSession.shows(root, "Recommended") && TestSession.shows(root, "Spare Parts"));

        ((MainBaseBinding) activity.binding).bottomNavigation.setSelectedItemId(R.id.page_right);
        View works = activity.findViewById(R.id.illust_list_container);
        View novels = activity.findViewById(R.id.novel_list_container);
        View users = activity.findViewById(R.id.user_recmd_fragment);
        // The works list and the user suggestions load separately, so the wait needs text from
        // each.
        TestSession.waitFor(() -> TestSession.shows(works, "Two Cats") && TestSession.shows(users, "Lune"));
        // The suggestions leave out Ken, whom Mira already follows, and the works list leaves out
        // Harbour at Dawn.
        assertTrue(!TestSession.shows(works, "Harbour at Dawn") && !TestSession.shows(users, "Ken Arai"));
        TestSession.find(users, "Lune").performClick();
        // Tapping a suggested user opens that user's page with Lune's id, 1003.
        assertEquals(1003L, Shadows.shadowOf(activity).getNextStartedActivity().getLongExtra(UserActivityV3.EXTRA_USER_ID, 0L));
        ((ViewGroup) activity.findViewById(R.id.dynamic_type_toggle)).getChildAt(1).performClick();
        // Child 1 of the type toggle switches to novels, which hides the works list at once.
        assertEquals(View.GONE, works.getVisibility());
        TestSession.waitFor(() -> novels.isShown() && TestSession.shows(novels, "The Robot Who Gardened"));
        // Private follows: Mira follows nobody privately.
        ((ViewGroup) activity.findViewById(R.id.restrict_toggle)).getChildAt(2).performClick();
        // Child 2 of the restrict toggle shows private follows only, so Ken's novel disappears.
        TestSession.waitFor(() -> !TestSession.shows(novels, "The Robot Who Gardened"));
    }

    @Test
    public void signedOutTheFeedsShowTheSignInEntryAndADrawerEntryOpensItsPage() throws Exception {
        MainActivity activity = launch();
        View root = activity.getWindow().getDecorView();
        // Signed out, the feed shows the sign-in entry in place of content.
        TestSession.waitFor(() -> TestSession.shows(root, "登录"));
        TestSession.find(root, "Downloads").performClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        TemplateActivity page = Robolectric.buildActivity(TemplateActivity.class, started).setup().get();
        // The started page's container holds the downloads fragment, which shows the drawer
        // entry's intent named that page.
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof downloads.DownloadManagerFragment);
    }
}

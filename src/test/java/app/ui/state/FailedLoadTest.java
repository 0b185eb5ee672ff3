/*
 * Opens the followed-novels list page in TemplateActivity against a local HTTP server and checks
 * what its failed state shows for each kind of failure. openFollowedNovels points the settings'
 * API proxy at the given address and resets PixivApiHolder before every launch, so each page
 * opened loads from that server. The first test runs signed out and follows the page's Log in
 * action to the sign-in page. The second test drives a MockWebServer whose answer code sits in a
 * one-element array that the dispatcher reads on each request, so the code can change between
 * launches.
 */
package app.ui.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import ceui.lisa.activities.Shaft;
import ceui.lisa.activities.TemplateActivity;
import ceui.pixiv.api.PixivApiHolder;
import ceui.pixiv.pshaft.R;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import session.SessionHolder;
import standin.content.ContentServer;
import testsupport.TestSession;

/** A list page whose load fails stays open and shows the failure, as the failed state words it. */
@RunWith(RobolectricTestRunner.class)
public class FailedLoadTest {

    /** Opens the followed users' novels (关注小说), a list page of the content API, against [baseUrl]. */
    private static TemplateActivity openFollowedNovels(String baseUrl) {
        // The proxy is set first and the holder reset after it, so the page opened here loads from
        // baseUrl even when an earlier launch used another address.
        Shaft.sSettings.setAppApiProxy(baseUrl);
        PixivApiHolder.INSTANCE.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra(TemplateActivity.EXTRA_FRAGMENT, "关注小说");
        // setup() takes the activity through create to resume, so the page's views exist and can
        // be searched by text once the load returns.
        return Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible().get();
    }

    @Test
    public void signedOutTheListSaysItNeedsAnAccountAndItsLogInOpensTheSignInPage() throws Exception {
        ContentServer content = ContentServer.start(0);
        // Clears any saved account before the page opens, so the load runs signed out.
        SessionHolder.saveAccount(null);
        TemplateActivity page = openFollowedNovels(content.baseUrl());
        View root = page.getWindow().getDecorView();
        // The stand-in refuses the call without a token (400).
        TestSession.waitFor(() -> TestSession.shows(root, "Please log in first"));
        // The failure must leave the page open, not close it.
        assertFalse(page.isFinishing());
        TestSession.find(root, "Log in").performClick();
        Intent started = Shadows.shadowOf(page).getNextStartedActivity();
        // The Log in button starts TemplateActivity again and names the sign-in page through the
        // fragment extra.
        assertEquals("登录注册", started.getStringExtra(TemplateActivity.EXTRA_FRAGMENT));
        content.stop();
    }

    @Test
    public void aRefusedCallAServerFailureAndALostNetworkEachShowTheirMessageAndTheRetryableOnesARetry() throws Exception {
        MockWebServer server = new MockWebServer();
        // A one-element array lets the anonymous dispatcher read a code that the test changes
        // later. Each request gets whatever code is there at that moment: 400, then 500, then 503.
        int[] status = {400};
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(status[0]);
            }
        });
        server.start();
        // Signed in here, unlike the first test, so the 400 is shown as an invalid request rather
        // than as the log-in prompt.
        TestSession.signIn(1001L, "a-token");

        View refused = openFollowedNovels(server.url("/").toString()).getWindow().getDecorView();
        TestSession.waitFor(() -> TestSession.shows(refused, "The request was invalid."));
        // A refused request offers no retry, so the action button stays gone.
        assertEquals(View.GONE, refused.findViewById(R.id.feed_state_action).getVisibility());

        status[0] = 500;
        View failed = openFollowedNovels(server.url("/").toString()).getWindow().getDecorView();
        TestSession.waitFor(() -> TestSession.shows(failed, "Server Error"));
        // A 500 is shown with a retry, so the action button is visible.
        assertEquals(View.VISIBLE, failed.findViewById(R.id.feed_state_action).getVisibility());
        // Retry loads the list again: the server now answers 503, which the page shows.
        status[0] = 503;
        TestSession.find(failed, "Retry").performClick();
        TestSession.waitFor(() -> TestSession.shows(failed, "Service unavailable"));

        String address = server.url("/").toString();
        // The address is read before shutdown, so the next page points at a port with nothing
        // listening. The page shows that as a lost network, still with a retry.
        server.shutdown();
        View lost = openFollowedNovels(address).getWindow().getDecorView();
        TestSession.waitFor(() -> TestSession.shows(lost, "Network unavailable"));
        assertEquals(View.VISIBLE, lost.findViewById(R.id.feed_state_action).getVisibility());
    }
}

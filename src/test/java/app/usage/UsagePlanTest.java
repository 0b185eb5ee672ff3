package app.usage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


import ceui.lisa.activities.Shaft;
import ceui.pixiv.pshaft.R;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import standin.content.ContentServer;
import standin.shaft.ShaftServer;
import testsupport.TestSession;

/** The usage screen's plan checks: an unpaid account has no plan and no paid order. */
@RunWith(RobolectricTestRunner.class)
public class UsagePlanTest {

    private final ContentServer content = ContentServer.start(0);
    private final ShaftServer shaft = ShaftServer.attach(content);

    @After
    public void stop() {
        content.stop();
    }

    @Test
    public void anUnpaidAccountHasNoPlanUntilOneIsSet() throws Exception {
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        shaft.addAccount(1001L, "token-of-1001", "Mira Sato");
        TestSession.signIn(1001L, "token-of-1001");

        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity activity = controller.setup().get();
        UsageFragment usage = new UsageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, usage).commitNow();
        TestSession.waitFor(() -> loaded(usage));
        assertNull(usage.currentPlan);
        // No order of this account is paid.
        Object paid = BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) ->
                usage.confirmOrder(1L, false, false, continuation));
        assertEquals(Boolean.FALSE, paid);

        // Only the test's own call gives the account a plan.
        shaft.setPlan(1001L, "pro", System.currentTimeMillis() + 86_400_000L);
        usage.reload(0L, true, false);
        TestSession.waitFor(() -> usage.currentPlan != null);
        assertEquals("pro", usage.currentPlan.getOwned());
    }

    /** Whether the first load has shown the account's usage windows. */
    private static boolean loaded(UsageFragment usage) {
        return usage.getView() != null
                && ((android.view.ViewGroup) usage.getView().findViewById(R.id.usage_rows)).getChildCount() > 0;
    }
}

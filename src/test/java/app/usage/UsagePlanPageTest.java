package app.usage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ceui.lisa.activities.Shaft;
import ceui.lisa.activities.TemplateActivity;
import ceui.pixiv.pshaft.R;
import standin.content.ContentServer;
import standin.shaft.ShaftServer;
import testsupport.TestSession;

/** The usage page as "借号用量" opens it: an unpaid account's quotas load, a checkout and a claim are refused; a plan shows once a test sets one. */
@RunWith(RobolectricTestRunner.class)
public class UsagePlanPageTest {

    private final ContentServer content = ContentServer.start(0);
    private final ShaftServer shaft = ShaftServer.attach(content);

    @After
    public void stop() {
        content.stop();
    }

    @Test
    public void anUnpaidAccountSeesItsQuotasAndCannotBuyOrClaimAPlan() throws Exception {
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        // Signed in at the content stand-in, as the start command's -Dsignin does.
        TestSession.signInAsMira(content);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class).putExtra("dataType", "借号用量");
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible().get();
        UsageFragment page = (UsageFragment) activity.getSupportFragmentManager().getFragments().get(0);
        View root = page.requireView();

        // The load: the free windows, and cloud translation off without a plan.
        TestSession.waitFor(() -> ((ViewGroup) root.findViewById(R.id.usage_rows)).getChildCount() == 2);
        assertTrue(TestSession.shows(root.findViewById(R.id.usage_plan_label), "Free"));
        assertTrue(TestSession.shows(root.findViewById(R.id.translate_rows), "Disabled"));

        // The checkout of the first plan: the stand-in sells none.
        ShadowToast.reset();
        ((ViewGroup) root.findViewById(R.id.plan_rows)).getChildAt(0).performClick();
        TestSession.waitFor(() -> "Plans are unavailable right now".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0L, page.pendingSince);

        // The claim of an order: none is paid there.
        root.findViewById(R.id.claim_entry).performClick();
        TestSession.waitFor(() -> page.getChildFragmentManager().findFragmentByTag("nana7mi_claim") != null
                && page.getChildFragmentManager().findFragmentByTag("nana7mi_claim").getView() != null);
        Fragment claim = page.getChildFragmentManager().findFragmentByTag("nana7mi_claim");
        ((EditText) claim.requireView().findViewById(R.id.order_input)).setText("12 34-56");
        claim.requireView().findViewById(R.id.btn_confirm).performClick();
        TestSession.waitFor(() -> "Order not found".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.currentPlan == null);

        // Only the test's own call gives the account a plan; a reload shows it.
        shaft.setPlan(1001L, "pro", System.currentTimeMillis() + 86_400_000L);
        page.reload(0L, true, false);
        TestSession.waitFor(() -> page.currentPlan != null);
        assertEquals("pro", page.currentPlan.getOwned());
    }
}

/*
 * Opens the sign-in entry page through TemplateActivity and clicks the fragment's root view. It
 * then builds the activity that the click started and checks that its first fragment is
 * LoginFragment.
 */
package ceui.pixiv.ui.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ceui.lisa.activities.TemplateActivity;
import ceui.lisa.fragments.LoginFragment;

/** The sign-in entry's button opens the sign-in page. */
@RunWith(RobolectricTestRunner.class)
public class LoginEntryTest {

    @Test
    public void theButtonOpensTheSignInPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class).putExtra("dataType", "登录入口");
        TemplateActivity entry = Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible().get();
        ((LoginEntryFragment) entry.getSupportFragmentManager().getFragments().get(0)).requireView().performClick();
        // Robolectric only records the started intent rather than launching it, so the next page
        // is built by hand from that intent.
        TemplateActivity next = Robolectric.buildActivity(TemplateActivity.class, shadowOf(entry).getNextStartedActivity()).setup().visible().get();
        assertTrue(next.getSupportFragmentManager().getFragments().get(0) instanceof LoginFragment);
    }
}

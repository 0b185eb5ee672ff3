/*
 * Drives EmailBackupFragment through its fields and buttons against a ShaftServer that records the
 * codes it mails. In backup mode it requests a code and submits a wrong one, expecting the error
 * text. It then submits the mailed code and waits for the bound card showing the masked address.
 * Next it clears the saved account and switches to the restore segment. There it requests and
 * submits a new code, and expects the same user id and token as before.
 */
package ceui.pixiv.ui.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ceui.lisa.activities.Shaft;
import ceui.lisa.activities.TemplateActivity;
import session.SessionHolder;
import standin.content.ContentServer;
import standin.shaft.ShaftServer;
import testsupport.TestSession;

/** The account is backed up under an e-mail address by its mailed code, and a restore by code brings it back. */
@RunWith(RobolectricTestRunner.class)
public class EmailBackupTest {

    private final ContentServer content = ContentServer.start(0);
    private final ShaftServer shaft = ShaftServer.attach(content);

    @After
    public void stop() {
        content.stop();
    }

    @Test
    public void anAccountBackedUpByCodeIsRestoredByCode() throws Exception {
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        TestSession.signInAsMira(content);
        // Kept so that the restore can be checked to bring back this exact token.
        String token = SessionHolder.currentToken();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class).putExtra("dataType", "邮箱备份");
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class, intent).setup().visible().get();
        EmailBackupFragment page = (EmailBackupFragment) activity.getSupportFragmentManager().getFragments().get(0);
        String email = "mira@example.org";

        page.emailInput.setText(email);
        page.btnRequestCode.performClick();
        // Both must hold before going on: the server has issued a code for the address and the
        // page has shown its submit button.
        TestSession.waitFor(() -> shaft.mailedCode(email) != null && page.btnSubmit.getVisibility() == View.VISIBLE);
        page.codeInput.setText("wrong");
        page.btnSubmit.performClick();
        TestSession.waitFor(() -> page.statusText.getText().toString().equals("验证码不正确"));
        page.codeInput.setText(shaft.mailedCode(email));
        page.btnSubmit.performClick();
        // The wait expects the server to hold no code for the address once the right one is
        // accepted, and the progress bar to be hidden.
        TestSession.waitFor(() -> shaft.mailedCode(email) == null && page.progress.getVisibility() == View.GONE);
        // The backup card: the address that the app server holds the account under.
        TestSession.waitFor(() -> page.boundCard.getVisibility() == View.VISIBLE
                && page.boundEmail.getText().toString().equals("Email: m***@example.org"));

        // Another phone: nobody signed in, the restore tab.
        SessionHolder.saveAccount(null);
        page.segRestore.performClick();
        page.emailInput.setText(email);
        page.btnRequestCode.performClick();
        TestSession.waitFor(() -> shaft.mailedCode(email) != null && page.btnSubmit.getVisibility() == View.VISIBLE);
        page.codeInput.setText(shaft.mailedCode(email));
        page.btnSubmit.performClick();
        TestSession.waitFor(() -> page.statusText.getText().toString().equals("恢复成功"));
        assertEquals(1001L, SessionHolder.currentUserId());
        assertEquals(token, SessionHolder.currentToken());
    }
}

package ceui.lisa.activities;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import auth.OAuthUtils;
import session.SessionHolder;
import standin.content.ContentServer;
import testsupport.TestSession;

/**
 * The sign-in page's callback opens OutWakeActivity with its code, which is exchanged for the
 * account (app.net.BackgroundTask kind 4) with the verifier kept when the sign-in page was opened.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInCallbackTest {

    @Test
    public void theCallbackCodeSignsTheAccountIn() throws Exception {
        Shaft.sSettings.setAppApiProxy(ContentServer.start(0).baseUrl());
        TestSession.restartSignInClient();
        SessionHolder.saveAccount(null);
        // Opening the sign-in page keeps the PKCE verifier.
        OAuthUtils.INSTANCE.loginUrl();
        Intent callback = new Intent(RuntimeEnvironment.getApplication(), OutWakeActivity.class)
                .setData(Uri.parse("pixiv://account/login?code=standin-code&via=login"));
        Robolectric.buildActivity(OutWakeActivity.class, callback).setup();
        TestSession.waitFor(() -> SessionHolder.currentToken().startsWith("standin-access-"));
    }
}

/*
 * Checks token refresh and sign-in through OAuthUtils and LoginViewModel against a local
 * ContentServer that answers for the sign-in server. Before each test the API proxy is pointed at
 * that server and the sign-in client is restarted, so the client uses its address. The field
 * initializer starts a new server for each test instance. The tests cover a refresh grant, an
 * unknown refresh token, signing in through the view model, and a content call whose expired
 * access token is refreshed before the call is sent again.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.lifecycle.ViewModelKt;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

import app.network.response.Account;
import app.network.response.IllustPage;
import ceui.lisa.activities.Shaft;
import ceui.pixiv.api.PixivApiHolder;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import testsupport.TestSession;
import ceui.lisa.fragments.LoginViewModel;
import ceui.lisa.fragments.ViewModelSuspendBlock;
import session.SessionHolder;
import standin.content.ContentServer;

/** Token refresh through the sign-in client, against the stand-in of the site's sign-in server. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Port 0, so each test instance gets a free port.
     */
    private final ContentServer server = ContentServer.start(0);

    @Before
    public void pointTheAppAtTheStandIn() throws ReflectiveOperationException {
        Shaft.sSettings.setAppApiProxy(server.baseUrl());
        // Follows the proxy change, so the sign-in client is rebuilt with this server's address.
        TestSession.restartSignInClient();
    }

    @Test
    public void refreshTokenGrantGivesTheAccountsTokensAndUser() {
        // The server maps this refresh token to Mira's account, id 1001.
        PixivOAuthResponse response = OAuthUtils.INSTANCE.refreshToken("standin-refresh-mira");
        assertEquals("mira", response.getUser().getAccount());
        assertEquals(1001L, response.getUser().getId());
        assertTrue(!response.getAccessToken().isEmpty());
    }

    @Test
    public void signingInWithARefreshTokenMakesItsAccountCurrent() throws InterruptedException {
        SessionHolder.saveAccount(null);
        // Starts with no account, so a current user afterwards can only come from this sign-in.
        LoginViewModel login = new LoginViewModel();
        // As the token dialog of the sign-in screen launches it.
        login.loginJob = vi.a0_2.y(ViewModelKt.getViewModelScope(login), null,
                new ViewModelSuspendBlock("standin-refresh-mira", login, null, 9), 3);
        // Waits up to 500 rounds of 10 ms, about 5 s. Each round idles the main looper so that
        // posted work setting signedIn can run, and the loop ends early once signedIn has a value.
        for (int i = 0; i < 500 && login.getSignedIn().getValue() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1001L, SessionHolder.currentUserId());
        assertTrue(SessionHolder.isActive());
    }

    @Test
    public void anUnknownRefreshTokenIsToldApartAsInvalid() {
        assertThrows(InvalidRefreshTokenException.class, () -> OAuthUtils.INSTANCE.refreshToken("no-such-token"));
    }

    @Test
    public void aCallWithAnExpiredTokenRefreshesItAndIsSentAgain() throws Exception {
        PixivOAuthResponse signIn = OAuthUtils.INSTANCE.refreshToken("standin-refresh-mira");
        Account account = new Account();
        account.setAccessToken(signIn.getAccessToken());
        account.setRefreshToken(signIn.getRefreshToken());
        SessionHolder.saveAccount(account);
        PixivApiHolder.INSTANCE.reset();
        // From here the server refuses the current access token, so the next call has to refresh
        // before it succeeds.
        server.expireAccessTokens();

        // Off the main thread, as the app's lists call; the refresh hands the new pair over on the main thread.
        AtomicReference<Object> answer = new AtomicReference<>();
        new Thread(() -> {
            try {
                // runBlocking on the IO dispatcher inside a plain thread keeps the call off the
                // test's main thread, so the refresh's hand-over on the main thread can run while
                // the test waits.
                answer.set(BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) ->
                        PixivApiHolder.getApi().getIllusts("a", continuation)));
            } catch (Exception e) {
                answer.set(e);
            }
        }).start();
        TestSession.waitFor(() -> answer.get() != null);
        // The answer itself is the failure message, so a caught exception shows what went wrong.
        assertTrue(String.valueOf(answer.get()), answer.get() instanceof IllustPage);
        // The saved token changed, so the call succeeded through a refresh and not with the old
        // token.
        assertNotEquals(signIn.getAccessToken(), SessionHolder.currentToken());
    }
}

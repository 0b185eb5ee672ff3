package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ceui.lisa.activities.Shaft;
import standin.content.ContentServer;

/** Token refresh through the sign-in client, against the stand-in of the site's sign-in server. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /** One server for the run: the sign-in client is built once, on the base URL of its first use. */
    private static ContentServer server;

    @Before
    public void pointTheAppAtTheStandIn() {
        if (server == null) {
            server = ContentServer.start(0);
        }
        Shaft.sSettings.setAppApiProxy(server.baseUrl());
    }

    @Test
    public void refreshTokenGrantGivesTheAccountsTokensAndUser() {
        PixivOAuthResponse response = OAuthUtils.INSTANCE.refreshToken("standin-refresh-mira");
        assertEquals("mira", response.getUser().getAccount());
        assertEquals(1001L, response.getUser().getId());
        assertTrue(!response.getAccessToken().isEmpty());
    }

    @Test
    public void anUnknownRefreshTokenIsToldApartAsInvalid() {
        assertThrows(InvalidRefreshTokenException.class, () -> OAuthUtils.INSTANCE.refreshToken("no-such-token"));
    }
}

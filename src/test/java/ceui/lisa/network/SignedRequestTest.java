/*
 * Starts a local ContentServer with a ShaftServer attached, points the app's API setting at it,
 * registers account 1001 with its token and signs in as that account. It then asks
 * ShaftApiV2Client for signed headers and sends the plaza-likes listing through likes twice. The
 * first call passes the headers unchanged and must return ApiResult.Success. The second appends a
 * digit to the time and must return an error with status 401.
 */
package ceui.lisa.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ceui.lisa.activities.Shaft;
import kotlin.Triple;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import standin.content.ContentServer;
import standin.shaft.ShaftServer;
import testsupport.TestSession;

/** Requests to the app's server are signed with the account's token; a changed one is refused. */
@RunWith(RobolectricTestRunner.class)
public class SignedRequestTest {

    private final ContentServer content = ContentServer.start(0);
    private final ShaftServer shaft = ShaftServer.attach(content);

    @After
    public void stop() {
        content.stop();
    }

    @Test
    public void aSignedRequestIsAcceptedAndATamperedOneRefused() throws Exception {
        Shaft.sSettings.setAppApiProxy(content.baseUrl());
        shaft.addAccount(1001L, "token-of-1001", "Mira Sato");
        TestSession.signIn(1001L, "token-of-1001");

        // The triple's second and third parts are the time and the signature, passed on as ts and
        // sign; its first part is not used here.
        Triple<String, String, String> signed = ShaftApiV2Client.INSTANCE.signedHeadersFor(1001L);
        assertTrue(likes(signed.getSecond(), signed.getThird()) instanceof ApiResult.Success);
        // The same signature with another time no longer matches.
        ApiResult<?> tampered = likes(signed.getSecond() + "1", signed.getThird());
        // The cast assumes the tampered call returned an Error; a Success here would fail the test
        // with a ClassCastException instead.
        assertEquals(401, ((ApiResult.Error<?>) tampered).getStatusCode());
    }

    private static ApiResult<?> likes(String ts, String sign) throws InterruptedException {
        return BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) ->
                ListMyPlazaLikesLambdaKt.listMyPlazaLikesLambda(1001L, ts, sign, 20, null, continuation));
    }
}

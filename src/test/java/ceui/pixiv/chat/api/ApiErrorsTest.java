/*
 * Checks toApiError on three kinds of failure. The first is a real getIllustDetail call against a
 * local ContentServer with no saved account. The second is a pair of HttpExceptions built by hand
 * for 500 and 503. The third is the same real call after the server stops. The mapping expected is
 * 400 to BadRequestError and 500 to ServerError carrying its code. It also expects 503 to
 * ServiceUnavailableError and a connection failure to a retryable NetworkUnavailableError.
 */
package ceui.pixiv.chat.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.error.BadRequestError;
import app.error.NetworkUnavailableError;
import app.error.ServerError;
import app.error.ServiceUnavailableError;
import app.headers.ApiError;
import ceui.lisa.activities.Shaft;
import ceui.pixiv.api.PixivApiHolder;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import session.SessionHolder;
import standin.content.ContentServer;

/** A failed call's exception maps to the error that the app shows for it. */
@RunWith(RobolectricTestRunner.class)
public class ApiErrorsTest {

    @Test
    public void aRefusedCallAServerFailureAndALostNetworkEachGetTheirError() {
        ContentServer server = ContentServer.start(0);
        Shaft.sSettings.setAppApiProxy(server.baseUrl());
        PixivApiHolder.INSTANCE.reset();
        SessionHolder.saveAccount(null);
        // Without a token the site answers 400.
        ApiError refused = ApiErrorsKt.toApiError(failureOfADetailCall());
        assertTrue(refused instanceof BadRequestError);
        assertEquals(Integer.valueOf(400), refused.getStatusCode());

        ApiError server500 = ApiErrorsKt.toApiError(new HttpException(Response.error(500, ResponseBody.create("", null))));
        assertEquals(500, ((ServerError) server500).getCode());
        assertTrue(ApiErrorsKt.toApiError(new HttpException(Response.error(503, ResponseBody.create("", null))))
                instanceof ServiceUnavailableError);

        // With the server stopped nothing answers at the base URL, so the next call fails to
        // connect rather than receiving an HTTP status.
        server.stop();
        ApiError lost = ApiErrorsKt.toApiError(failureOfADetailCall());
        assertTrue(lost instanceof NetworkUnavailableError);
        assertTrue(lost.isRetryable());
    }

    /**
     * Runs the call to completion on the IO dispatcher and returns whatever it throws; a call that
     * succeeds fails the test with AssertionError, since every use here expects a failure.
     */
    private static Throwable failureOfADetailCall() {
        try {
            BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) ->
                    PixivApiHolder.getApi().getIllustDetail(5001L, continuation));
        } catch (Throwable e) {
            return e;
        }
        throw new AssertionError("the call did not fail");
    }
}

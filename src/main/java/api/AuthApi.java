/*
 * Declares three Retrofit POST calls to the auth endpoints: one issues a token and sends an
 * Idempotency-Key header with the request body, one creates a session, and one logs out and
 * returns Unit.
 */
package api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import kotlin.Unit;

public interface AuthApi {
    @POST("v1/auth/token")
    Call<AuthResult> issueToken(
            @Header("Idempotency-Key") String idempotencyKey,
            @Body TokenRequest request
    );

    @POST("v1/auth/session")
    Call<AuthResult> createSession(@Body ChatFrame request);

    @POST("v1/auth/logout")
    Call<Unit> logout(@Body TaskGroup request);
}

package app.network2;

import app.network.response.Account;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The sign-in server's token endpoint for the refresh-token grant. The answer is the signed-in
 * account: its tokens and its user.
 */
public interface OAuthApi {
    @FormUrlEncoded
    @POST("auth/token")
    Call<Account> refreshToken(
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("grant_type") String grantType,
            @Field("refresh_token") String refreshToken,
            @Field("get_secure_url") boolean getSecureUrl
    );
}

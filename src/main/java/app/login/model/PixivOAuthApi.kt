package app.login.model

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The sign-in server's token endpoint (OAuth 2 grants, form encoded). */
interface PixivOAuthApi {
    /** Fields that are null are left out of the form. */
    @FormUrlEncoded
    @POST("auth/token")
    fun fetchToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("redirect_uri") redirectUri: String?,
        @Field("grant_type") grantType: String,
        @Field("username") username: String?,
        @Field("password") password: String?,
        @Field("refresh_token") refreshToken: String?,
        @Field("code") code: String?,
        @Field("include_policy") includePolicy: Boolean,
        @Field("get_secure_url") getSecureUrl: Boolean,
    ): Call<ResponseBody>

    /** The authorization_code grant of a PKCE sign-in: the [code] of the callback with its [codeVerifier]. */
    @FormUrlEncoded
    @POST("auth/token")
    fun exchangeCode(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("redirect_uri") redirectUri: String?,
        @Field("grant_type") grantType: String,
        @Field("code") code: String,
        @Field("code_verifier") codeVerifier: String,
        @Field("include_policy") includePolicy: Boolean,
    ): Call<ResponseBody>
}

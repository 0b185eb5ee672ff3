/*
 * Declares the refresh call and builds one Retrofit client for it on first use, with Gson from
 * Shaft and timeouts of 15 s to connect and 20 s to read.
 */
package session

import ceui.lisa.activities.Shaft
import ceui.pixiv.api.PixivApiHolder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The sign-in calls of the app's own server, on the base URL of the settings. */
object AuthApiHolder {

    interface AuthApi {
        @POST("api/v1/auth/refresh")
        fun refresh(@Header("X-Refresh-Attempt") attempt: String, @Body request: RefreshRequest): Call<RefreshResponse>
    }

    /**
     * Being lazy, the base URL is read once, when api.value is first asked for; later changes of
     * it do not reach this client.
     */
    @JvmField
    val api: Lazy<AuthApi> = lazy {
        Retrofit.Builder()
            .baseUrl(PixivApiHolder.baseUrl())
            .client(OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build())
            .addConverterFactory(GsonConverterFactory.create(Shaft.sGson))
            .build()
            .create(AuthApi::class.java)
    }
}

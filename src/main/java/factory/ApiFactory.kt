package factory

import ceui.lisa.activities.Shaft
import ceui.pixiv.api.PixivApiHolder
import ceui.pixiv.chat.api.ChatApi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds an API client of the app's own server on first use; [kind] picks which one
 * (20: the chat's HTTP API, [ChatApi]), for the base URL of the settings
 * ([PixivApiHolder.baseUrl]).
 */
class ApiFactory(private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        20 -> retrofit().create(ChatApi::class.java)
        else -> throw IllegalArgumentException("no API of kind $kind")
    }

    private fun retrofit(): Retrofit {
        val okHttp = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(PixivApiHolder.baseUrl())
            .client(okHttp)
            .addConverterFactory(GsonConverterFactory.create(Shaft.sGson))
            .build()
    }
}

package app.network2;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit clients for a given base URL, with JSON bodies read and written by Gson.
 */
public final class PixivNetwork {
    private PixivNetwork() {
    }

    /** A client whose relative paths resolve against baseUrl (which must end with a slash). */
    public static Retrofit forBaseUrl(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}

// Stand-in for Retrofit's package-private BodyCallback of its CompletableFuture call adapter, which
// the shipped build merged into one class with others (kind 16 is the one written here).
package d9;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/** Settles a future with a call's body, or with its failure. */
public final class d_2 implements Callback<Object> {

    private final int kind;
    private final CompletableFuture<Object> future;

    /** kind 16: future gets the body of a successful response, else an HttpException. */
    @SuppressWarnings("unchecked")
    public d_2(int kind, CompletableFuture<?> future) {
        this.kind = kind;
        this.future = (CompletableFuture<Object>) future;
    }

    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        if (response.isSuccessful()) {
            future.complete(response.body());
        } else {
            future.completeExceptionally(new HttpException(response));
        }
    }

    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        future.completeExceptionally(t);
    }
}

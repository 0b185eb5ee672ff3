// Stand-in for Retrofit's package-private CallCancelCompletableFuture (not reachable from outside
// retrofit2): the future that a CompletableFuture call adapter hands out for a call.
package fl;

import java.util.concurrent.CompletableFuture;

import retrofit2.Call;

/** A future for a call's result; cancelling the future cancels the call. */
public final class j<T> extends CompletableFuture<T> {

    private final Call<?> call;

    public j(Call<?> call) {
        this.call = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mayInterruptIfRunning) {
            call.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}

package rank;

import ceui.lisa.network.ApiResult;

/** What the rank sources do alike with the app server's answer. */
final class RankSteps {

    private RankSteps() {
    }

    /**
     * The data of a successful answer ([result], an ApiResult); a refused request throws an
     * IllegalStateException with [what], the server's status and message.
     */
    static Object dataOf(Object result, String what) {
        if (result instanceof ApiResult.Error) {
            ApiResult.Error<?> error = (ApiResult.Error<?>) result;
            throw new IllegalStateException(what + ": HTTP " + error.getStatusCode() + " " + error.getMessage());
        }
        return ((ApiResult.Success<?>) result).getData();
    }
}

package app.ai.upscale;

/**
 * A merged object of the shipped build, chosen by kind; its one use is app.util2.PoolHolder's
 * shared instance of kind 7, of which nothing reads a member.
 */
public final class ApiResult {
    public final int kind;

    public ApiResult(int kind, byte unused) {
        this.kind = kind;
    }
}

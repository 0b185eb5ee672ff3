package app.cell;

/** What an API call of ApiCallCoroutine asks for: the user, which call (kind), and an extra argument. */
public final class DelayParams {
    public final long userId;
    public final int kind;
    public final Object extra;

    public DelayParams(long userId, int kind, Object extra) {
        this.userId = userId;
        this.kind = kind;
        this.extra = extra;
    }
}

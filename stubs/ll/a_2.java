// Plain stand-in for the Play services tasks API's CancellationToken (not served here): k is the
// task that completes when the token is cancelled.
package ll;

/** Completes its task k when cancellation is requested. */
public class a_2 {
    private final ed.i source = new ed.i();
    public final Object k = source.a;
}

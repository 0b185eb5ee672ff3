// Plain stand-in for the Play services tasks API's CancellationTokenSource (not served here): v is
// its token (ll.a_2).
package d9;

/** Hands out a token that can cancel a task. */
public class c_2 {
    public final Object v = new ll.a_2();
}

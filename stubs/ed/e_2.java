// Plain stand-in for the Play services tasks API's OnFailureListener (not served here), with its method
// under the shipped build's name x.
package ed;

/** Called for a task that failed. */
public interface e_2 {

    void x(Exception exception);
}

// Plain stand-in for the Play services tasks API's OnCompleteListener (not served here), with its method
// under the shipped build's name f.
package ed;

/** Called for a task that finished, whichever way. */
public interface d_2 {

    void f(p_2 task);
}

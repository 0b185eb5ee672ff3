// Plain stand-in for the Play services tasks API's OnCanceledListener (not served here), with its method
// under the shipped build's name k.
package ed;

/** Called for a task that was cancelled. */
public interface c_2 {

    void k();
}

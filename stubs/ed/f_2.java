// Plain stand-in for the Play services tasks API's OnSuccessListener (not served here), with its method
// under the shipped build's name m.
package ed;

/** Called for a task that succeeded, with its result. */
public interface f_2 {

    void m(Object result);
}

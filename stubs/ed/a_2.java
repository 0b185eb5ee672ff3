// Plain stand-in for the Play services tasks API's Continuation (not served here), with its
// method under the shipped build's name g.
package ed;

/** Turns a finished task into the next value. */
public interface a_2 {

    Object g(p_2 task);
}

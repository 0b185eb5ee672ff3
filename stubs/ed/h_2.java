// Plain stand-in for the Play services tasks API's SuccessContinuation (not served here), with its method
// under the shipped build's name w.
package ed;

/** Called for a task's result turned into the next task. */
public interface h_2 {

    p_2 w(Object result);
}

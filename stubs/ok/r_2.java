// Plain stand-in for a networking-stack internal (the HttpEngine-to-Cronet callback bridge's
// posted task, held only by a shipped build): work run on the callback's executor.
package ok;

/** A step of the callback bridge, run on the executor. */
public interface r_2 extends Runnable {
}

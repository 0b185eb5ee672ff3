// Stands in for the network stack's task runner (library internals that only a shipped build
// holds); the merged holder only keeps it.
package cronet;

/** Runs the network stack's tasks. */
public interface TaskRunner {
}

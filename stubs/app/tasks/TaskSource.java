// Plain stand-in for the analytics SDK's task source that app.lifecycle.LongBitSet (kind 1) is made
// for (library internals that only a shipped build holds); no member of it is called.
package app.tasks;

public interface TaskSource {
}

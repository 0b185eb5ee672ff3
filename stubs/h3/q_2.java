// Stands in for androidx.work.Clock under the name that the shipped build gave it: a thin
// interface over the real one.
package h3;

public interface q_2 extends androidx.work.Clock {
}

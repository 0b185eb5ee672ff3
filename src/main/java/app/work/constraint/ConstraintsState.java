package app.work.constraint;

/** The state of a work item's constraints: met, or not met with a reason (ConstraintsNotMet). */
public abstract class ConstraintsState {
}

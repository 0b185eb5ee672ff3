// Not part of Material: the shipped build's dismiss action reads SwipeDismissBehavior's
// package-private swipe direction and listener directly; this sits in its package to reach them.
package com.google.android.material.behavior;

/** Reads a SwipeDismissBehavior's swipe direction and dismiss listener. */
public final class SwipeDismissParts {

    private SwipeDismissParts() {}

    /** SWIPE_DIRECTION_START_TO_END (0), END_TO_START (1) or ANY (2). */
    public static int swipeDirection(SwipeDismissBehavior<?> behavior) {
        return behavior.swipeDirection;
    }

    public static SwipeDismissBehavior.OnDismissListener listener(SwipeDismissBehavior<?> behavior) {
        return behavior.listener;
    }
}

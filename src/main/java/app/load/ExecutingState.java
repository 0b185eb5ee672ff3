/*
 * Load state that carries a progress percentage; equality, hashing and the string form all depend
 * only on that single int.
 */
package app.load;

import app.subsampling.HashCombiner;

public final class ExecutingState
extends LoadState {
    public final int percentage;

    public ExecutingState(int n10) {
        this.percentage = n10;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Anything that is not an ExecutingState, including null, is unequal.
        if (!(object instanceof ExecutingState)) {
            return false;
        }
        ExecutingState executingState = (ExecutingState) object;
        return this.percentage == executingState.percentage;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: two states with a percentage of 40 produce the same hash.
        return Integer.hashCode(this.percentage);
    }

    @Override
    public final String toString() {
        return HashCombiner.concat("Executing(percentage=", this.percentage, ")");
    }
}

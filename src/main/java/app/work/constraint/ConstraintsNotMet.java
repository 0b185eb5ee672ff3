/*
 * A ConstraintsState variant that carries an int reason code, with equality and hashing on that
 * code alone.
 */
package app.work.constraint;

import app.effects.SpecialEffectsUtil;

public final class ConstraintsNotMet extends ConstraintsState {

    public ConstraintsNotMet(int reason) {
        this.reason = reason;
    }

    public final int reason;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConstraintsNotMet)) {
            return false;
        }
        ConstraintsNotMet other = (ConstraintsNotMet) obj;
        if (reason != other.reason) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the reason value itself, so equal reasons always hash alike.
        return Integer.hashCode(reason);
    }

    @Override
    public final String toString() {
        // Starts the text with the class name and the reason label, then passes the builder, the
        // reason and the closing parenthesis to SpecialEffectsUtil.
        return SpecialEffectsUtil.finishWithIntAndChar(new StringBuilder("ConstraintsNotMet(reason="), reason, ')');
    }
}

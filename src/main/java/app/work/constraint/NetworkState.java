/*
 * An immutable snapshot of four network flags, compared by value. Any combination is accepted, and
 * isNotRoaming is stated positively, so true means not roaming.
 */
package app.work.constraint;

public final class NetworkState {

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    public final boolean isConnected;

    public final boolean isValidated;

    public final boolean isMetered;

    public final boolean isNotRoaming;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        NetworkState other = (NetworkState) obj;
        if (isConnected != other.isConnected) {
            return false;
        }
        if (isValidated != other.isValidated) {
            return false;
        }
        if (isMetered != other.isMetered) {
            return false;
        }
        if (isNotRoaming != other.isNotRoaming) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each flag becomes 1 or 0 in a base-31 sum, so all 16 combinations hash differently.
        int result = isConnected ? 1 : 0;
        result = (result * 31) + (isValidated ? 1 : 0);
        result = (result * 31) + (isMetered ? 1 : 0);
        // For example connected and validated only gives 31³ + 31² = 29791 + 961 = 30752.
        result = (result * 31) + (isNotRoaming ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Lists all four flags in declaration order.
        return "NetworkState("
                + "isConnected=" + isConnected + ", "
                + "isValidated=" + isValidated + ", "
                + "isMetered=" + isMetered + ", "
                + "isNotRoaming=" + isNotRoaming
                + ")";
    }
}

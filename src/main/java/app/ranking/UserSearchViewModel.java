package app.ranking;

import androidx.lifecycle.p1_2;

public final class UserSearchViewModel extends p1_2 {
    /**
     * Starts empty, so reads before any keyword is set get "" rather than null.
     */
    public String query = "";
}

/*
 * Creates a RankingFragmentBase whose arguments carry the user id, star type and flag under the
 * keys its suppliers read.
 */
package app.ranking;

import android.os.Bundle;

public final class RankingFragmentFactory {
    public static RankingFragmentBase newInstance(long userId, String type, String keyWord, boolean withMute) {
        RankingFragmentBase fragment = new RankingFragmentBase();
        Bundle args = new Bundle();
        args.putLong("user id", userId);
        args.putString("star type", type);
        args.putBoolean("flag", withMute);
        // A null or empty keyword is not stored, so readers get null and substitute the empty
        // string.
        if (keyWord != null && keyWord.length() != 0) {
            args.putString("key word", keyWord);
        }
        fragment.setArguments(args);
        return fragment;
    }
}

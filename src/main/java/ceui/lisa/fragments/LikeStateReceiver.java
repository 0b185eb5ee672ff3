package ceui.lisa.fragments;

import android.content.Intent;

/**
 * Something that shows an illust's like state and follows the like broadcasts ("simple id",
 * "is liked" in the extras).
 */
public interface LikeStateReceiver {
    void refreshLikeState(Intent intent);
}

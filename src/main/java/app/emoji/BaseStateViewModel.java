package app.emoji;

import androidx.lifecycle.p1_2;
import androidx.lifecycle.r0_2;

import model.Novel;

public class BaseStateViewModel extends p1_2 {

    public final r0_2 firstLiveData = new r0_2();
    public final r0_2 secondLiveData = new r0_2();
    public final r0_2 thirdLiveData = new r0_2();
    public final r0_2 fourthLiveData = new r0_2();
    public r0_2 lazyState;

    public boolean hasLoaded = false;

    public Novel pendingTask = null;

    /**
     * Creates the holder on the first call and returns that same one afterwards. It is not
     * synchronized, so call it from one thread.
     */
    public final r0_2 getLazyState() {
        if (lazyState == null) {
            lazyState = new r0_2();
        }
        return lazyState;
    }
}

package navigation;

import android.util.Log;

import ub.ScheduleCallback;

/** Callbacks chosen by kind; 15 logs a session event that could not be sent. */
public class NavigationClickListener implements ScheduleCallback {

    private final int kind;

    public NavigationClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSchedule(Exception error) {
        if (kind != 15) {
            throw new IllegalStateException("No schedule callback of kind " + kind);
        }
        if (error != null) {
            Log.e("AppQuality", "Could not send the session event", error);
        }
    }
}

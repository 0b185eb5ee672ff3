/*
 * When run, moves a WorkManager SystemForegroundService into the foreground with the given
 * notification id, notification and type flags. The call is chosen by API level: from 31 it goes
 * through TaskGroup.startForegroundCompat, from 29 through ChatFrame.startForegroundLegacy, and
 * below 29 it calls startForeground directly.
 */
package app.foreground;

import android.app.Notification;
import android.app.Service;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class ForegroundNotifyRunnable implements Runnable {
    public final SystemForegroundService service;
    public final int startId;
    public final Notification notification;
    /**
     * Foreground service type flags; they are dropped below API 29.
     */
    public final int foregroundFlags;

    public ForegroundNotifyRunnable(SystemForegroundService service, int startId, Notification notification, int foregroundFlags) {
        this.service = service;
        this.startId = startId;
        this.notification = notification;
        this.foregroundFlags = foregroundFlags;
    }

    @Override
    public final void run() {
        int n = Build.VERSION.SDK_INT;
        int i = this.foregroundFlags;
        Notification notification = this.notification;
        int i2 = this.startId;
        Service service = this.service;
        // From API 31 the call goes through the wrapper that catches
        // ForegroundServiceStartNotAllowedException, a class that only exists from API 31.
        if (n >= 31) {
            TaskGroup.startForegroundCompat(service, i2, notification, i);
        } else if (n >= 29) {
            ChatFrame.startForegroundLegacy(service, i2, notification, i);
        } else {
            // The startForeground overload that takes a type exists only from API 29, so older
            // releases use the two-argument form without foregroundFlags.
            service.startForeground(i2, notification);
        }
    }
}

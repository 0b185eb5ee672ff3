/*
 * Starts a service in the foreground with a notification id, notification and type flags. If the
 * start is refused with ForegroundServiceStartNotAllowedException or SecurityException, it logs a
 * warning under the WorkManager foreground-service tag instead of letting the exception reach the
 * caller.
 */
package app.foreground;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

import app.logging.Logger;

public abstract class TaskGroup {
    public static void startForegroundCompat(Service service, int i, Notification notification, int i2) {
        try {
            service.startForeground(i, notification, i2);
        } catch (ForegroundServiceStartNotAllowedException e) {
            Logger companion = Logger.getInstance();
            String str = "WM-SystemFgService"; // SystemForegroundService.TAG (private)
            // The warning is written only when Logger's level is 5 or lower; 5 is the value of
            // android.util.Log.WARN.
            if (companion.level <= 5) {
                Log.w(str, "Unable to start foreground service", e);
            }
        } catch (SecurityException e2) {
            Logger companion2 = Logger.getInstance();
            String str2 = "WM-SystemFgService"; // SystemForegroundService.TAG (private)
            if (companion2.level <= 5) {
                Log.w(str2, "Unable to start foreground service", e2);
            }
        }
    }
}

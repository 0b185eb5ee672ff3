package app.foreground;

import android.app.Notification;
import android.app.Service;

/** The foreground start of API 29 and 30, with the service type. */
public final class ChatFrame {
    private ChatFrame() {
    }

    public static void startForegroundLegacy(Service service, int id, Notification notification, int foregroundServiceType) {
        service.startForeground(id, notification, foregroundServiceType);
    }
}

package vibration;

import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/** Short haptic feedback on a Vibrator, and stopping it. */
public final class VibratorUtil {
    /** Length of one feedback pulse, in milliseconds. */
    private static final long PULSE_MS = 30L;

    private VibratorUtil() {
    }

    public static void vibrate(Vibrator vibrator) {
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(PULSE_MS, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(PULSE_MS);
        }
    }

    public static void cancel(Vibrator vibrator) {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}

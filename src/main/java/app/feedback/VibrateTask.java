/*
 * Runnable that starts vibration when mode is 0 and cancels it for any other mode, so one class
 * serves both actions.
 */
package app.feedback;

import android.os.Vibrator;
import vibration.VibratorUtil;

public final class VibrateTask implements Runnable {
   public final int mode;
   public final Vibrator vibrator;

   public VibrateTask(Vibrator vibrator, int mode) {
      this.mode = mode;
      this.vibrator = vibrator;
   }

   public final void run() {
      switch(this.mode) {
      case 0:
         VibratorUtil.vibrate(this.vibrator);
         return;
      default:
         VibratorUtil.cancel(this.vibrator);
      }
   }
}

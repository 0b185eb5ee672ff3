/*
 * Gathers inputs for sizing a memory cache: the activity manager, the display metrics wrapped in a
 * RefHolder, and a float multiplier. The multiplier starts at DEFAULT_SCALE, which is 1 on API 26
 * and above and 4 below. On API 26 and above it drops to 0 when the system reports a low-RAM
 * device.
 */
package cache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import app.ref.RefHolder;

public final class MemoryCacheSizer {
   public static final int DEFAULT_SCALE;
   public final ActivityManager activityManager;
   public final Context context;
   public final RefHolder sizes;
   public float multiplier;

   public MemoryCacheSizer(Context context) {
      this.multiplier = (float)DEFAULT_SCALE;
      this.context = context;
      // "activity" is the ACTIVITY_SERVICE name, so this returns an ActivityManager.
      Object service = context.getSystemService("activity");
      this.activityManager = (ActivityManager)service;
      DisplayMetrics metrics = context.getResources().getDisplayMetrics();
      this.sizes = new RefHolder(9, metrics);
      int sdk = Build.VERSION.SDK_INT;
      int minSdk = 26;
      // On an API 30 low-RAM device the multiplier ends at 0; on API 24 the low-RAM check is
      // skipped and it stays at 4.
      if (sdk >= minSdk) {
         boolean lowRam = this.activityManager.isLowRamDevice();
         if (lowRam) {
            this.multiplier = 0.0F;
         }
      }

   }

   static {
      // Runs once when the class loads, so DEFAULT_SCALE is set before any constructor reads it.
      int sdk = Build.VERSION.SDK_INT;
      byte scale = 1;
      if (sdk >= 26) {
         DEFAULT_SCALE = scale;
      } else {
         DEFAULT_SCALE = 4;
      }
   }
}

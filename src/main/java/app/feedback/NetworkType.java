package app.feedback;

public enum NetworkType {
   WIFI,
   CELLULAR,
   NONE;

   public final boolean isMetered() {
      // Both WIFI and CELLULAR count as metered; only NONE returns false.
      return this == WIFI || this == CELLULAR;
   }
}

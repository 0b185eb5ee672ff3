package app.feedback;

public enum NetworkType {
   WIFI,
   CELLULAR,
   NONE;

   public final boolean isMetered() {
      // Only CELLULAR counts as metered; WIFI and NONE return false.
      return this == CELLULAR;
   }
}

/*
 * Maps each Layout.Alignment ordinal to a fixed case number: center gives 1, opposite gives 2, and
 * any other alignment stays 0. Switches therefore do not depend on the enum's runtime order.
 */
package app.richtext;

import android.text.Layout;

// Switch lookup table for Layout.Alignment values.
public abstract class LayoutAlignmentMap {
   public static final int[] $SwitchMap$android$text$Layout$Alignment;

   static {
      int[] map = new int[Layout.Alignment.values().length];
      // NoSuchFieldError is caught so a platform lacking a constant still loads this class,
      // leaving that slot at 0.
      try {
         map[Layout.Alignment.ALIGN_CENTER.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[Layout.Alignment.ALIGN_OPPOSITE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$android$text$Layout$Alignment = map;
   }
}

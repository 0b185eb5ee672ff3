/*
 * Sets a TextView to zero padding, no font padding, simple line breaking and no hyphenation.
 * Fallback line spacing is turned off only on API 28 and later, where that setter exists.
 */
package app.richtext;

import android.os.Build;
import android.widget.TextView;

public final class TextViewTweaks {
   public static final void applyTextDefaults(TextView textView) {
      textView.setPadding(0, 0, 0, 0);
      textView.setIncludeFontPadding(false);
      textView.setBreakStrategy(0);
      textView.setHyphenationFrequency(0);
      if (Build.VERSION.SDK_INT >= 28) {
         textView.setFallbackLineSpacing(false);
      }

   }
}

/*
 * Hides the view whenever reported progress drops below 0.2. At or above 0.2 it leaves visibility
 * alone, so it never makes the view visible.
 */
package app.feedback;

import android.view.View;
import progress.ProgressThresholdListener;

public final class FadeOutListener implements ProgressThresholdListener {
   public final View view;

   public FadeOutListener(View view) {
      this.view = view;
   }

   @Override
   public final void onProgress(float progress) {
      if (progress < 0.2F) {
         ViewBindingUtils.setVisible(this.view, false);
      }

   }
}

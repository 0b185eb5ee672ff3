package app.feedback;

import android.view.View;
import progress.ProgressListener;

// Sets the view fully opaque (mode 0) or fully transparent (other modes).
public final class ViewAlphaListener implements ProgressListener {
   public final int mode;
   public final View view;

   public ViewAlphaListener(View view, int mode) {
      this.mode = mode;
      this.view = view;
   }

   @Override
   public final void onProgress(float progress) {
      switch(this.mode) {
      case 0:
         this.view.setAlpha(1.0F);
         return;
      default:
         this.view.setAlpha(0.0F);
      }
   }
}

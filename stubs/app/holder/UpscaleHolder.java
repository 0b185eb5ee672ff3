// Stands in for CardView's CardViewDelegate (package-private in androidx.cardview): the card, its
// background and its shadow padding.
package app.holder;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface UpscaleHolder {
    Drawable getBackground();

    View getCardView();

    void setShadowPadding(int left, int top, int right, int bottom);
}

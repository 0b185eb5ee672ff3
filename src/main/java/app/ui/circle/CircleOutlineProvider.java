/*
 * Gives a CircleImageView its outline. If circular transformation is disabled, it uses the
 * background outline; otherwise it uses a rounded rect whose radius is half the border rect's
 * width.
 */
package app.ui.circle;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CircleOutlineProvider extends ViewOutlineProvider {

    public final CircleImageView view;

    public CircleOutlineProvider(CircleImageView circleImageView) {
        this.view = circleImageView;
    }

    @Override
    public final void getOutline(View view2, Outline outline) {
        if (this.view.isDisableCircularTransformation()) {
            ViewOutlineProvider.BACKGROUND.getOutline(view2, outline);
            return;
        }
        Rect rect = new Rect();
        // roundOut widens the float border rect to whole pixels. For example, left 0.3 and right
        // 99.7 become 0 and 100, so the radius is 50, which is a full circle when the rect is
        // square.
        de.hdodenhof.circleimageview.CircleParts.borderRect(this.view).roundOut(rect);
        outline.setRoundRect(rect, ((float) rect.width()) / 2.0f);
    }
}

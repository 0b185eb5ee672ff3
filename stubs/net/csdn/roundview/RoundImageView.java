// Stand-in for net.csdn.roundview.RoundImageView (a round-corner view library, not served here),
// written from the app's use of it: its bindings hold it as an image view and no caller sets a
// radius in code, so the radius comes from the layout, through the framework's android:radius.
package net.csdn.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView whose content and background are clipped to a rectangle with rounded corners. */
public class RoundImageView extends AppCompatImageView {

    private static final int[] ATTRS = {android.R.attr.radius};

    /** The corner radius in pixels; 0 leaves the corners square. */
    private final float radius;
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        radius = a.getDimension(0, 0f);
        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clip.reset();
        bounds.set(0, 0, w, h);
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        if (radius <= 0f) {
            super.draw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipPath(clip);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}

/*
 * Turns one finger drag into a rectangle: touch events clamp each point to the view and reshape
 * the box, each invalidate makes onDraw redraw from box and hasBox, and lifting the finger either
 * reports a copy to the listener or drops a box that is too small. A reported box stays drawn
 * until the next touch starts a new one or a cancel clears it.
 */
package ceui.pixiv.ui.translate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Lets the user drag out a box over an image to pick the region to translate. Outside the box is
 * dimmed; letting go hands the box, in this view's coordinates, to the listener.
 */
public class SelectionBoxView extends View {

    /** Told of the box once the finger lifts. */
    public interface OnSelectionListener {
        void onSelected(@NonNull RectF box);
    }

    /** Boxes smaller than this on either side are taken as a stray tap and dropped. */
    private static final float MIN_SIDE_DP = 16f;

    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path dimPath = new Path();
    private final RectF box = new RectF();
    /**
     * The smallest accepted side in pixels; at density 3 it is 48.
     */
    private final float minSide;
    /**
     * The corner where the finger went down, kept so each move can rebuild the box from both
     * corners.
     */
    private float startX;
    private float startY;
    /**
     * False means no box, so the whole view is dimmed with no hole.
     */
    private boolean hasBox;
    private OnSelectionListener listener;

    public SelectionBoxView(@NonNull Context context) {
        this(context, null);
    }

    public SelectionBoxView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        minSide = MIN_SIDE_DP * density;
        dimPaint.setColor(0x88000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f * density);
        borderPaint.setColor(Color.WHITE);
    }

    public void setOnSelectionListener(@Nullable OnSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // With no box, the whole view is filled with the dim colour.
        if (!hasBox) {
            canvas.drawColor(dimPaint.getColor());
            return;
        }
        dimPath.reset();
        // Under even-odd fill, the box lies inside both rectangles and so is left unfilled, which
        // leaves a clear hole in the dim layer.
        dimPath.setFillType(Path.FillType.EVEN_ODD);
        dimPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        dimPath.addRect(box, Path.Direction.CW);
        canvas.drawPath(dimPath, dimPaint);
        canvas.drawRect(box, borderPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Points are clamped to the view, so the box never reaches past its edges; x = -30 becomes
        // 0.
        float x = Math.max(0f, Math.min(getWidth(), event.getX()));
        float y = Math.max(0f, Math.min(getHeight(), event.getY()));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                startX = x;
                startY = y;
                box.set(x, y, x, y);
                hasBox = true;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Min and max keep left at most right and top at most bottom in any drag
                // direction: a start of (100, 100) and a finger at (40, 150) give (40, 100, 100,
                // 150).
                box.set(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                // A box narrower or shorter than minSide is cleared; at density 3 a 100 x 30 px
                // box is dropped.
                if (box.width() < minSide || box.height() < minSide) {
                    hasBox = false;
                    invalidate();
                } else if (listener != null) {
                    // The listener gets a copy, so a later drag cannot change the box it holds.
                    listener.onSelected(new RectF(box));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                hasBox = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

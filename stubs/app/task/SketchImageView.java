// Stand-in for the image library's SketchImageView (the image library and its zoom view are not
// served here), written from the app's zoom views that extend it: an ImageView whose drawable is
// shown through a matrix that pinch, double tap, drag and fling scale and move.
package app.task;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.OverScroller;

import androidx.annotation.NonNull;

import com.github.drarilio.zoomimage.view.sketch.internal.AbsAbilityZoomImageView;

/**
 * A zoomable ImageView. The drawable first fits the view by the requested scale type (the base
 * transform); the user's pinch, double tap and drag then scale it between 1 and {@link #MAX_SCALE}
 * times that and move it within the view.
 */
public class SketchImageView extends ImageView {

    /** The largest user scale, relative to the base transform. */
    public static final float MAX_SCALE = 4f;
    /** The user scale that a double tap at scale 1 goes to. */
    public static final float MEDIUM_SCALE = 2.5f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix userMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private final OverScroller scroller;
    /** The scale type asked for; the ImageView itself always draws through its matrix. */
    private ScaleType contentScaleType;
    private int flingX;
    private int flingY;

    public SketchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (contentScaleType == null) {
            contentScaleType = ScaleType.FIT_CENTER;
        }
        super.setScaleType(ScaleType.MATRIX);
        scroller = new OverScroller(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scaleBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float target = getUserScale() < MEDIUM_SCALE - 0.01f ? MEDIUM_SCALE : 1f;
                scaleBy(target / getUserScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                translateBy(-dx, -dy);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                fling((int) vx, (int) vy);
                return true;
            }
        });
    }

    /** The current user scale, relative to the base transform (1 = fitted). */
    public float getUserScale() {
        userMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Fits the drawable again by the scale type and drops the user's scale and offset. */
    public void refresh() {
        scroller.forceFinished(true);
        computeBaseMatrix();
        userMatrix.reset();
        applyMatrix();
    }

    /** Scales by factor about the point (focusX, focusY) of the view, kept within 1..MAX_SCALE. */
    public void scaleBy(float factor, float focusX, float focusY) {
        float current = getUserScale();
        float target = Math.max(1f, Math.min(MAX_SCALE, current * factor));
        float applied = target / current;
        userMatrix.postScale(applied, applied, focusX, focusY);
        limitOffset();
        applyMatrix();
    }

    /** Moves the image by (dx, dy) pixels, as far as its edges allow. */
    public void translateBy(float dx, float dy) {
        userMatrix.postTranslate(dx, dy);
        limitOffset();
        applyMatrix();
        ViewParent parent = getParent();
        if (parent != null) {
            // The parent (a pager) takes the gesture once the image can move no further that way.
            parent.requestDisallowInterceptTouchEvent(canScrollHorizontally((int) -Math.signum(dx)));
        }
    }

    private void fling(int vx, int vy) {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        int startX = Math.round(-rect.left);
        int startY = Math.round(-rect.top);
        int maxX = Math.max(0, Math.round(rect.width() - w));
        int maxY = Math.max(0, Math.round(rect.height() - h));
        if (maxX == 0 && maxY == 0) {
            return;
        }
        flingX = startX;
        flingY = startY;
        scroller.fling(startX, startY, -vx, -vy, 0, maxX, 0, maxY);
        postOnAnimation(this::stepFling);
    }

    private void stepFling() {
        if (!scroller.computeScrollOffset()) {
            return;
        }
        int x = scroller.getCurrX();
        int y = scroller.getCurrY();
        userMatrix.postTranslate(flingX - x, flingY - y);
        flingX = x;
        flingY = y;
        limitOffset();
        applyMatrix();
        postOnAnimation(this::stepFling);
    }

    /** Where the drawable lies in the view now, or null when there is none. */
    public RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return null;
        }
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(userMatrix);
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        displayMatrix.mapRect(displayRect);
        return displayRect;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return false;
        }
        if (direction > 0) {
            return rect.right > getWidth() + 0.5f;
        }
        return rect.left < -0.5f;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return false;
        }
        if (direction > 0) {
            return rect.bottom > getHeight() + 0.5f;
        }
        return rect.top < -0.5f;
    }

    /** Keeps the image over the view: no gap at an edge where it is larger, centred where smaller. */
    private void limitOffset() {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        float w = getWidth();
        float h = getHeight();
        float dx = 0f;
        float dy = 0f;
        if (rect.width() <= w) {
            dx = (w - rect.width()) / 2f - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < w) {
            dx = w - rect.right;
        }
        if (rect.height() <= h) {
            dy = (h - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < h) {
            dy = h - rect.bottom;
        }
        userMatrix.postTranslate(dx, dy);
    }

    private void computeBaseMatrix() {
        baseMatrix.reset();
        Drawable d = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d == null || vw <= 0 || vh <= 0) {
            return;
        }
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, dw, dh);
        RectF dst = new RectF(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + vw, getPaddingTop() + vh);
        ScaleType type = contentScaleType == null ? ScaleType.FIT_CENTER : contentScaleType;
        switch (type) {
            case CENTER: {
                baseMatrix.setTranslate(dst.centerX() - dw / 2f, dst.centerY() - dh / 2f);
                break;
            }
            case CENTER_CROP: {
                float s = Math.max(vw / (float) dw, vh / (float) dh);
                baseMatrix.setScale(s, s);
                baseMatrix.postTranslate(dst.centerX() - dw * s / 2f, dst.centerY() - dh * s / 2f);
                break;
            }
            case CENTER_INSIDE: {
                float s = Math.min(1f, Math.min(vw / (float) dw, vh / (float) dh));
                baseMatrix.setScale(s, s);
                baseMatrix.postTranslate(dst.centerX() - dw * s / 2f, dst.centerY() - dh * s / 2f);
                break;
            }
            case FIT_XY:
                baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
                break;
            case FIT_START:
                baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.START);
                break;
            case FIT_END:
                baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.END);
                break;
            default:
                baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
                break;
        }
    }

    private void applyMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(userMatrix);
        super.setImageMatrix(new Matrix(displayMatrix));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(getUserScale() > 1.01f);
        }
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        return handled;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refresh();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        Drawable old = getDrawable();
        super.setImageDrawable(drawable);
        // ImageView's constructor sets its drawable before the detectors exist.
        if (scroller != null && drawable != old) {
            refresh();
        }
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType == null) {
            return;
        }
        if (scaleType == ScaleType.MATRIX) {
            super.setScaleType(ScaleType.MATRIX);
            return;
        }
        contentScaleType = scaleType;
        if (scroller != null) {
            refresh();
        }
    }

    @Override
    public ScaleType getScaleType() {
        return contentScaleType == null ? ScaleType.FIT_CENTER : contentScaleType;
    }

    @NonNull
    @Override
    public Parcelable onSaveInstanceState() {
        return new AbsAbilityZoomImageView.SavedState(super.onSaveInstanceState());
    }
}

/*
 * Routes gesture callbacks to an HDImageView, and the mode given to the constructor selects which
 * gestures this instance handles. Mode 1 handles double tap and confirmed single tap, mode 2
 * handles fling, and mode 0 handles long press; every other combination falls through to
 * SimpleOnGestureListener. A double tap turns the touch point into a value relative to P, divided
 * by N, and passes it with the raw point to HDImageView.c. A fling that is long and fast enough
 * ends any animation held in k0, builds a translate-only animation from the view's fields, and
 * stores it in k0 and starts it.
 */
package app.image.zoom;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import xyz.zpayh.hdimage.HDImageView;

public final class ImageGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * 0 means long press, 1 means double tap and single tap, and 2 means fling; any other value
     * leaves every gesture to the superclass.
     */
    public final int mode;
    public final HDImageView view;

    public ImageGestureListener(HDImageView hDImageView, int mode) {
        super();
        this.mode = mode;
        this.view = hDImageView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        switch (mode) {
            case 1:
                if (this.view.H && this.view.I && this.view.p0) {
                    // P is needed for the conversion below; without it the tap goes unhandled and
                    // HDImageView.b is not called.
                    if (this.view.P == null) {
                        return false;
                    }
                    HDImageView.b(this.view, this.view.getContext());
                    PointF pointF = new PointF(motionEvent.getX(), motionEvent.getY());
                    float x = pointF.x;
                    float y = pointF.y;
                    PointF pointF2 = new PointF();
                    if (this.view.P == null) {
                        pointF2 = null;
                    } else {
                        // Subtracts P and divides by N. For example, a tap at (300, 200) with P at
                        // (100, 50) and N of 2 gives (100, 75).
                        pointF2.set((x - this.view.P.x) / this.view.N, (y - this.view.P.y) / this.view.N);
                    }
                    // The converted point and a fresh copy of the raw touch point go to
                    // HDImageView.c; returning true marks the double tap as consumed.
                    HDImageView.c(this.view, pointF2, new PointF(motionEvent.getX(), motionEvent.getY()));


                    return true;
                }

                return false;
            default:
                return super.onDoubleTap(motionEvent);
        }
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        switch (mode) {
            case 2:
                // Both G and p0 must be set, and P must be non-null; otherwise the fling is not
                // consumed.
                if (this.view.G && this.view.p0) {
                    if (this.view.P == null) {
                        return false;
                    }
                    boolean z = true;
                    // The fling counts only when both events exist, the pointer moved more than 50
                    // px on either axis, either velocity exceeds 500 px/s, and W is false.
                    if (motionEvent != null && motionEvent2 != null && (Math.abs(motionEvent.getX() - motionEvent2.getX()) > 50.0f || Math.abs(motionEvent.getY() - motionEvent2.getY()) > 50.0f) && (Math.abs(f) > 500.0f || Math.abs(f2) > 500.0f) && !this.view.W) {
                        // Moves P ahead by a quarter of the velocity. For example, P at (0, 0)
                        // with velocity (1000, -800) gives (250, -200).
                        PointF pointF = new PointF(this.view.P.x + (f * 0.25f), this.view.P.y + (f2 * 0.25f));
                        // Subtracts that point from the view centre and divides by N. With width
                        // 1080, x of 250 and N of 2, this gives (540 - 250) / 2 = 145.
                        float width = ((((float) this.view.getWidth()) / 2.0f) - pointF.x) / this.view.N;
                        float height = ((((float) this.view.getHeight()) / 2.0f) - pointF.y) / this.view.N;
                        // A running animation is ended before k0 is overwritten, so its end step
                        // still runs.
                        if (this.view.k0 != null) {
                            this.view.k0.end();
                        }
                        PointF pointF2 = new PointF(width, height);
                        int width2 = this.view.getWidth();
                        // The total is halved below for the end focus, using integer division. For
                        // example, width 1080 with paddings of 20 and 40 gives 1060, so the focus
                        // x is 530; an odd total loses half a pixel.
                        int paddingLeft = (width2 + this.view.getPaddingLeft()) - this.view.getPaddingRight();
                        int height2 = this.view.getHeight();
                        int paddingTop = (height2 + this.view.getPaddingTop()) - this.view.getPaddingBottom();

                        ZoomAnimationBuilder zoomAnimationBuilder = new ZoomAnimationBuilder(pointF2);
                        zoomAnimationBuilder.view = this.view;
                        // 绑定了当前图片状态
                        zoomAnimationBuilder.startScale = this.view.N;
                        // Start and end scale are both N, so this animation moves the image
                        // without zooming.
                        zoomAnimationBuilder.endScale = this.view.N;
                        zoomAnimationBuilder.startFocus = this.view.s(pointF2);
                        zoomAnimationBuilder.endFocus = new PointF(paddingLeft / 2, paddingTop / 2);
                        zoomAnimationBuilder.translateInterpolator = this.view.o0;
                        zoomAnimationBuilder.scaleInterpolator = this.view.n0;
                        zoomAnimationBuilder.duration = this.view.j0;
                        // The builder drops null listeners, so if l0, A0, m0 or z0 is unset,
                        // nothing is added for it.
                        zoomAnimationBuilder.addUpdateListener(this.view.l0);
                        zoomAnimationBuilder.addUpdateListener(this.view.A0);
                        zoomAnimationBuilder.addStateListener(this.view.m0);
                        zoomAnimationBuilder.addStateListener(this.view.z0);

                        // build copies the builder's settings into a new AnimationState, and start
                        // then posts its first frame.
                        this.view.k0 = zoomAnimationBuilder.build();
                        this.view.k0.start();

                        return z;
                    }
                    z = false;
                    return z;
                }

                return false;
            default:
                return super.onFling(motionEvent, motionEvent2, f, f2);
        }
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        switch (mode) {
            case 0:
                // r0.onLongClick is called only when the view is long-clickable and r0 is set; the
                // superclass call runs in either case.
                if (this.view.isLongClickable() && this.view.r0 != null) {
                    this.view.r0.onLongClick(this.view);
                }

                super.onLongPress(motionEvent);
                return;
            default:
                super.onLongPress(motionEvent);
                return;
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        switch (mode) {
            case 1:
                // GestureDetector confirms a single tap only after the double-tap window has
                // passed, so within mode 1 this does not overlap onDoubleTap. The tap becomes
                // performClick and is always consumed.
                this.view.performClick();
                return true;
            default:
                return super.onSingleTapConfirmed(motionEvent);
        }
    }
}

/*
 * Lets a vertical single-finger drag move this layout's children and, on release, either slide
 * them off and finish the host activity or animate them back. onInterceptTouchEvent only decides
 * when such a drag begins and claims the gesture. onTouchEvent then moves the children through
 * setDrag and feeds a velocity tracker. On release it picks dismiss or settleBack. The two touch
 * methods share downX, downY, dragY and dragging.
 */
package ceui.lisa.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A full-screen preview root that the finger can drag up or down: the content follows the finger
 * and the background fades; let go far or fast enough and the screen closes, otherwise the content
 * springs back. Horizontal drags and drags that a child claims are left to the children.
 */
public class DragDismissLayout extends FrameLayout {

    /** A drag past this share of the height closes the screen. */
    private static final float DISMISS_FRACTION = 0.2f;
    /**
     * Both the spring-back and the slide-off animations last this long.
     */
    private static final long SETTLE_MS = 200L;

    private final int touchSlop;
    private final float dismissVelocity;
    private float downX;
    private float downY;
    /**
     * The offset last applied to the children, in pixels, positive downward; the release test and
     * both animations start from it.
     */
    private float dragY;
    /**
     * True once the drag is claimed or a move reaches onTouchEvent; only a release while it is
     * true may close the screen.
     */
    private boolean dragging;
    /**
     * Obtained on the first touch event and recycled at up or cancel, so each gesture gets a fresh
     * one.
     */
    private VelocityTracker velocityTracker;

    public DragDismissLayout(@NonNull Context context) {
        this(context, null);
    }

    public DragDismissLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        // A quarter of the maximum fling speed counts as a fling away.
        dismissVelocity = configuration.getScaledMaximumFlingVelocity() / 4f;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Screen coordinates are kept, so the start point does not depend on where the
                // children have been moved.
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;
                // A drag is claimed only past the slop and when mostly vertical. With a slop of
                // 16, dx 10 and dy 25 claims it (25 > 20), but dx 15 and dy 25 does not (25 < 30),
                // so the children keep that gesture.
                if (ev.getPointerCount() == 1 && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx) * 2) {
                    dragging = true;
                    // Measured from here on, so the content does not jump by the slop.
                    downY = ev.getRawY();
                    return true;
                }
                break;
            default:
                break;
        }
        // Not claiming leaves the event to the children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the down: the drag may start from here.
                downY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                setDrag(ev.getRawY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 1000 gives pixels per second, the unit of dismissVelocity.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // On a 2000 px tall layout, a drag past 400 px counts as far.
                boolean far = Math.abs(dragY) > getHeight() * DISMISS_FRACTION;
                // A fling back toward the start point is fast but in the opposite direction from
                // the drag, so it springs back.
                boolean fast = Math.abs(velocity) > dismissVelocity && Math.signum(velocity) == Math.signum(dragY);
                // A cancel always springs back.
                if (dragging && ev.getActionMasked() == MotionEvent.ACTION_UP && (far || fast)) {
                    dismiss();
                } else {
                    settleBack();
                }
                dragging = false;
                return true;
            default:
                // Other actions, such as a second pointer, are consumed only while dragging.
                return dragging;
        }
    }

    private void setDrag(float dy) {
        dragY = dy;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(dy);
        }
        Drawable background = getBackground();
        if (background != null) {
            // The background fades fully at half the height. With a height of 2000 and dy 500, the
            // fraction is 0.5 and the alpha is 127.
            float fraction = Math.min(1f, Math.abs(dy) / (getHeight() * 0.5f));
            // Mutating first keeps the alpha change off other users of the same drawable.
            background.mutate().setAlpha((int) (255 * (1f - fraction)));
        }
    }

    private void settleBack() {
        ValueAnimator animator = ValueAnimator.ofFloat(dragY, 0f);
        animator.setDuration(SETTLE_MS);
        animator.addUpdateListener(a -> setDrag((float) a.getAnimatedValue()));
        animator.start();
    }

    private void dismiss() {
        // One full height in the drag's direction, so the content leaves the screen.
        float target = Math.signum(dragY) * getHeight();
        ValueAnimator animator = ValueAnimator.ofFloat(dragY, target);
        animator.setDuration(SETTLE_MS);
        animator.addUpdateListener(a -> setDrag((float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Activity activity = findActivity(getContext());
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                    // No enter animation; the closing screen fades out.
                    activity.overridePendingTransition(0, android.R.anim.fade_out);
                }
            }
        });
        animator.start();
    }

    @Nullable
    private static Activity findActivity(Context context) {
        // Unwraps context wrappers until an Activity is found; returns null when the chain holds
        // none.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

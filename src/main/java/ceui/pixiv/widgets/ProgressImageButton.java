/*
 * Swaps the button's icon for a spinning CircularProgressDrawable while an action runs.
 * startLoading and stopLoading flip the shared loading flag, hide or show the icon through image
 * alpha, and start or stop the ring's animation. While the flag is set, onDraw paints the ring
 * inside the padded content box and performClick refuses taps. The view is the ring's callback and
 * verifyDrawable accepts it, so each animation frame redraws the button. Detaching stops the
 * animation and reattaching restarts it, without touching the flag.
 */
package ceui.pixiv.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.ImageViewCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

/**
 * An icon button that, while its action runs, hides its icon and spins a progress ring in its
 * place, ignoring clicks until the action ends.
 */
public class ProgressImageButton extends AppCompatImageButton {

    /**
     * One ring per button, reused across loading runs; startLoading sets its colour and stroke
     * anew each time.
     */
    private final CircularProgressDrawable progress;
    /**
     * Read by performClick, onDraw and onAttachedToWindow, but changed only by startLoading and
     * stopLoading.
     */
    private boolean loading;

    public ProgressImageButton(@NonNull Context context) {
        this(context, null);
    }

    public ProgressImageButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        progress = new CircularProgressDrawable(context);
        // Without this callback the ring's invalidateSelf calls would reach no view, and the ring
        // would not animate.
        progress.setCallback(this);
    }

    /** Hides the icon and spins the progress ring; clicks are ignored until stopLoading. */
    public void startLoading() {
        // A repeated start returns here, so the colour, stroke and spin are not reset partway
        // through.
        if (loading) {
            return;
        }
        loading = true;
        progress.setColorSchemeColors(ringColor());
        // Sets a stroke of 2 dp in pixels; at density 3 it is 6 px.
        progress.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
        // Alpha 0 keeps the icon drawable and its measured size, so the button keeps its size
        // while the ring shows.
        setImageAlpha(0);
        progress.start();
        invalidate();
    }

    /** Shows the icon again and accepts clicks. */
    public void stopLoading() {
        if (!loading) {
            return;
        }
        loading = false;
        progress.stop();
        setImageAlpha(255);
        invalidate();
    }

    /** The icon's tint where it has one, else the theme's control colour. */
    private int ringColor() {
        ColorStateList tint = ImageViewCompat.getImageTintList(this);
        if (tint != null) {
            // Picks the tint's colour for the current pressed or enabled state.
            return tint.getColorForState(getDrawableState(), tint.getDefaultColor());
        }
        TypedValue value = new TypedValue();
        // Passing true resolves references. A colour given as a resource arrives as a resourceId,
        // and a literal colour arrives in data.
        if (getContext().getTheme().resolveAttribute(android.R.attr.colorControlNormal, value, true)) {
            if (value.resourceId != 0) {
                return getContext().getColor(value.resourceId);
            }
            return value.data;
        }
        // A fixed opaque fallback, used only when the theme does not resolve the attribute.
        return 0xFF808080;
    }

    @Override
    public boolean performClick() {
        // Short-circuits, so while loading super.performClick never runs, no listener fires, and
        // the method returns false.
        return !loading && super.performClick();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (loading) {
            // Gives the content box inside the padding. For example, a 48 px view with 12 px
            // padding on each side leaves 24 by 24, which makes a centre radius of 7.2 px.
            int w = getWidth() - getPaddingLeft() - getPaddingRight();
            int h = getHeight() - getPaddingTop() - getPaddingBottom();
            progress.setCenterRadius(Math.min(w, h) * 0.3f);
            progress.setBounds(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + w, getPaddingTop() + h);
            progress.draw(canvas);
        }
    }

    @Override
    protected boolean verifyDrawable(@NonNull Drawable who) {
        // Matches the ring by identity and leaves every other drawable to super.
        return who == progress || super.verifyDrawable(who);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Loading stays true here, so onAttachedToWindow can resume the spin.
        progress.stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loading) {
            progress.start();
        }
    }
}

package ceui.pixiv.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.google.android.material.button.MaterialButton;

/**
 * A text button that, while its action runs, hides its text and spins a progress ring in its
 * place, keeping its size and ignoring clicks until the action ends.
 */
public class ProgressTextButton extends MaterialButton {

    private final CircularProgressDrawable progress;
    private CharSequence savedText;
    private boolean loading;
    private int lockedWidth;
    private int lockedHeight;

    public ProgressTextButton(@NonNull Context context) {
        this(context, null);
    }

    public ProgressTextButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        progress = new CircularProgressDrawable(context);
        progress.setCallback(this);
    }

    /** Shows the progress ring in place of the text; clicks are ignored until stopLoading. */
    public void startLoading() {
        if (loading) {
            return;
        }
        loading = true;
        lockedWidth = getWidth();
        lockedHeight = getHeight();
        savedText = getText();
        float density = getResources().getDisplayMetrics().density;
        progress.setColorSchemeColors(getCurrentTextColor());
        progress.setStrokeWidth(2f * density);
        progress.setCenterRadius(Math.max(4f * density, getTextSize() * 0.45f));
        setText(null);
        progress.start();
        invalidate();
    }

    /** Puts the text back and accepts clicks again. */
    public void stopLoading() {
        if (!loading) {
            return;
        }
        loading = false;
        progress.stop();
        setText(savedText);
        savedText = null;
        requestLayout();
        invalidate();
    }

    @Override
    public boolean performClick() {
        // A tap while loading must not start the action a second time.
        return !loading && super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (loading && lockedWidth > 0 && lockedHeight > 0) {
            // Without its text a wrap_content button would shrink while the ring spins.
            setMeasuredDimension(lockedWidth, lockedHeight);
        }
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (loading) {
            progress.setBounds(0, 0, getWidth(), getHeight());
            progress.draw(canvas);
        }
    }

    @Override
    protected boolean verifyDrawable(@NonNull Drawable who) {
        return who == progress || super.verifyDrawable(who);
    }

    @Override
    protected void onDetachedFromWindow() {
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

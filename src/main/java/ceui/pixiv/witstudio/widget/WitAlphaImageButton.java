package ceui.pixiv.witstudio.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

/**
 * An icon button that gives feedback by fading: half transparent while pressed or disabled,
 * opaque otherwise.
 */
public class WitAlphaImageButton extends AppCompatImageButton {

    private static final float DIMMED_ALPHA = 0.5f;

    public WitAlphaImageButton(@NonNull Context context) {
        this(context, null);
    }

    public WitAlphaImageButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(!isEnabled() || isPressed() ? DIMMED_ALPHA : 1f);
    }
}

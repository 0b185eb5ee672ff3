package ceui.pixiv.ui.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Plays an animated work frame by frame: each decoded frame is shown in frameView, which fills the
 * player and keeps the frame's aspect ratio. The screen stays on while frames are shown.
 */
public class UgoiraPlayerView extends FrameLayout {

    public final ImageView frameView;

    /** While paused, new frames are not shown. */
    private boolean paused;

    public UgoiraPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public UgoiraPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        frameView = new AppCompatImageView(context) {
            @Override
            public void setImageDrawable(@Nullable android.graphics.drawable.Drawable drawable) {
                if (paused && drawable != null) {
                    return;
                }
                super.setImageDrawable(drawable);
                // Every frame comes through here (setImageBitmap included).
                UgoiraPlayerView.this.setKeepScreenOn(drawable != null);
            }
        };
        frameView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows frames again after {@link #pause}. */
    public void play() {
        paused = false;
        setKeepScreenOn(frameView.getDrawable() != null);
    }

    /** Keeps the current frame: later frames are not shown until {@link #play}, and the screen may turn off. */
    public void pause() {
        paused = true;
        setKeepScreenOn(false);
    }

    /** Stops showing frames: the last one is cleared and the screen may turn off again. */
    public void stop() {
        frameView.setImageDrawable(null);
    }
}

package ceui.pixiv.witstudio.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

/**
 * A button whose background and content are clipped to rounded corners. The corner radius is the
 * layout's android:radius, or, when it gives none, half the shorter side, which makes a pill.
 */
public class WitRoundButton extends AppCompatButton {

    public WitRoundButton(@NonNull Context context) {
        this(context, null);
    }

    public WitRoundButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        RoundOutline.clip(this, attrs);
    }
}

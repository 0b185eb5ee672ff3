package ceui.pixiv.witstudio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A LinearLayout that clips its background and children to rounded corners. The corner radius is
 * the layout's android:radius, or, when it gives none, half the shorter side, which makes a pill.
 */
public class WitRoundLinearLayout extends LinearLayout {

    public WitRoundLinearLayout(@NonNull Context context) {
        this(context, null);
    }

    public WitRoundLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        RoundOutline.clip(this, attrs);
    }
}

package ceui.pixiv.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * A LinearLayout that pads its top by the status bar's height (on top of the padding the layout
 * gives it), so its first child sits below the status bar in an edge-to-edge window.
 */
public class TopInsetLinearLayout extends LinearLayout {

    private final int basePaddingTop;

    public TopInsetLinearLayout(@NonNull Context context) {
        this(context, null);
    }

    public TopInsetLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        basePaddingTop = getPaddingTop();
        ViewCompat.setOnApplyWindowInsetsListener(this, (view, insets) -> {
            int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            view.setPadding(view.getPaddingLeft(), basePaddingTop + top,
                    view.getPaddingRight(), view.getPaddingBottom());
            // Passed on whole: the other edges are left to the children.
            return insets;
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewCompat.requestApplyInsets(this);
    }
}

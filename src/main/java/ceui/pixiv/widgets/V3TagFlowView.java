package ceui.pixiv.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import app.tasks.ClickHandler;
import functions.ActionListener;

/**
 * Lays a work's tags out as wrapping rounded chips. Tapping a chip hands its name to
 * onTagClickListener, or, when none is set, opens the search page for it (ClickHandler kind 0).
 */
public class V3TagFlowView extends FlexboxLayout {

    /** Receives the tapped tag's name; null lets a tap open the search page instead. */
    public ActionListener onTagClickListener;
    /** The search page's tab that a tap opens: 0 illustrations, 1 novels. */
    public int index;

    public V3TagFlowView(@NonNull Context context) {
        this(context, null);
    }

    public V3TagFlowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }

    /** Replaces the chips with one per tag name, in order. */
    public void setTags(List<String> tags) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int padH = Math.round(10 * density);
        int padV = Math.round(4 * density);
        int margin = Math.round(3 * density);
        for (String tag : tags) {
            TextView chip = new TextView(getContext());
            chip.setText(tag);
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            chip.setSingleLine(true);
            chip.setPadding(padH, padV, padH, padV);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(999 * density);
            // A faint fill of the text's own colour reads on light and dark themes alike.
            background.setColor(ColorUtils.setAlphaComponent(chip.getCurrentTextColor(), 0x1F));
            chip.setBackground(background);
            chip.setOnClickListener(new ClickHandler(this, tag, chip, 0));
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, margin, margin, margin);
            addView(chip, params);
        }
    }
}

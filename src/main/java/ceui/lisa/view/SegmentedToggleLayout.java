package ceui.lisa.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A row of segments (its children) of which one is selected. Tapping another segment selects it
 * and tells the listener; tapping the selected one tells it of a reselect. The selected child is
 * marked with setSelected, which its background and text colour state lists show.
 */
public class SegmentedToggleLayout extends LinearLayout {

    /** Told of each tap on a segment. */
    public interface OnSegmentSelectedListener {
        void onSelected(int index);

        void onReselected();
    }

    public int selectedIndex;
    public OnSegmentSelectedListener listener;

    public SegmentedToggleLayout(@NonNull Context context) {
        this(context, null);
    }

    public SegmentedToggleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Marks the child at selectedIndex as selected and every other one as not. */
    public void updateSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == selectedIndex);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> {
            // The index is read at the tap, so segments added or removed later keep it right.
            int position = indexOfChild(v);
            if (position == selectedIndex) {
                if (listener != null) {
                    listener.onReselected();
                }
            } else {
                selectedIndex = position;
                updateSelection();
                if (listener != null) {
                    listener.onSelected(position);
                }
            }
        });
        child.setSelected(indexOfChild(child) == selectedIndex);
    }
}

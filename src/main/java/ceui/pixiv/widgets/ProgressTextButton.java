package ceui.pixiv.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

/**
 * A text button of the layouts that show an action's progress (the actions' progress calls go to
 * ProgressImageButton; nothing in the app calls one on this button).
 */
public class ProgressTextButton extends MaterialButton {

    public ProgressTextButton(@NonNull Context context) {
        this(context, null);
    }

    public ProgressTextButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}

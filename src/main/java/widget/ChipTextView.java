package widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/** The text view that the app builds in code for chips, dialog titles, buttons and text measuring. */
public class ChipTextView extends AppCompatTextView {

    public ChipTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}

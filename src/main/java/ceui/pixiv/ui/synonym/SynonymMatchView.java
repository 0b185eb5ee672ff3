package ceui.pixiv.ui.synonym;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The line under a work's tags that tells how they match the user's tag synonym groups; the host
 * sets its text.
 */
public class SynonymMatchView extends AppCompatTextView {

    public SynonymMatchView(@NonNull Context context) {
        this(context, null);
    }

    public SynonymMatchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}

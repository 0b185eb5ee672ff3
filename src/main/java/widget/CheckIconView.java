package widget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/** The icon view that the app builds in code for a row's check mark or check box. */
public class CheckIconView extends AppCompatImageView {

    public CheckIconView(Context context) {
        super(context);
    }
}

/*
 * Holds the views of the model picker dialog, handed in once through the constructor and kept in
 * final fields; getRoot gives the FrameLayout rootView that a caller shows.
 */
package ceui.lisa.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of dialog_model_picker, the choice between the two upscaling models (its bind
 * is app.callbacks.ModelPickerBinder).
 */
public final class DialogModelPickerBinding implements y2.a_2 {
    public final FrameLayout rootView;
    public final TextView btnCancel;
    public final LinearLayout cardCugan;
    public final LinearLayout cardEsrgan;
    public final ImageView heroIcon;

    /**
     * Each argument is stored as given, with no null check.
     */
    public DialogModelPickerBinding(FrameLayout rootView, TextView btnCancel,
            LinearLayout cardCugan, LinearLayout cardEsrgan, ImageView heroIcon) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.cardCugan = cardCugan;
        this.cardEsrgan = cardEsrgan;
        this.heroIcon = heroIcon;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

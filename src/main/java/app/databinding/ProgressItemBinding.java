/*
 * Holds the views of a progress row plus a mutable model reference; the constructor stores each
 * view once, and the superclass gets the root, the bind component and the value 1.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ceui.pixiv.widgets.ProgressImageButton;

public abstract class ProgressItemBinding extends c1.i {

    public static final int NONE;

    /**
     * Not final and not set by the constructor, so it stays null until something assigns it.
     */
    public androidx.lifecycle.MutableLiveData model;

    public final TextView junk;

    public final TextView magic;

    public final View sep1;

    public final View sep2;

    public final TextView progressTxt;

    public final TextView size;

    public final FrameLayout frame;

    public final TextView title;

    public final TextView update;

    public final LinearLayout actions;

    public final ProgressImageButton progressbar;

    public final TextView subtitle;

    static {
        NONE = 0;
    }

    /**
     * Seven parameters are TextViews, and sep1 and sep2 are plain Views, so the argument order is
     * the only thing that matches each view to its field.
     */
    public ProgressItemBinding(c1.c_2 bindComponent, View root, TextView junk, TextView magic, View sep1, View sep2,
            TextView progressTxt, TextView size, FrameLayout frame, TextView title, TextView update,
            LinearLayout actions, ProgressImageButton progressbar, TextView subtitle) {
        super(1, root, bindComponent);
        this.junk = junk;
        this.magic = magic;
        this.sep1 = sep1;
        this.sep2 = sep2;
        this.progressTxt = progressTxt;
        this.size = size;
        this.frame = frame;
        this.title = title;
        this.update = update;
        this.actions = actions;
        this.progressbar = progressbar;
        this.subtitle = subtitle;
    }
}

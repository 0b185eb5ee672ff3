/*
 * Abstract binding for a layout with a ProgressImageButton and three LinearLayout rows. The
 * constructor passes defaultId, the root view and the component to its parent, then stores the
 * button and rows in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import c1.c_2;
import c1.i;

import ceui.pixiv.widgets.ProgressImageButton;

public abstract class ProgressButtonRowBinding extends i {
    public final ProgressImageButton progressButton;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    /**
     * Always 0, and used only as the first argument of the parent constructor below. Changing it
     * changes what every instance passes there.
     */
    public static final int defaultId = 0;

    public ProgressButtonRowBinding(c_2 bindingComponent, View view, 
                                     ProgressImageButton progressButton, LinearLayout firstRow, 
                                     LinearLayout secondRow, LinearLayout thirdRow) {
        super(defaultId, view, bindingComponent);
        this.progressButton = progressButton;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
    }
}

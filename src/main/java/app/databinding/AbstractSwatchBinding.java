/*
 * Base binding for a colour swatch: a circle view, a label TextView and a ring FrameLayout, each
 * stored as a final field by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class AbstractSwatchBinding extends c1.i {

    public static final int DEFAULT_VARIANT = 0;

    /**
     * The parameter order is circle, label, ring. This differs from the slot order ring, circle,
     * label that ColorSwatchItemBinding uses to fetch them.
     */
    public AbstractSwatchBinding(c1.c_2 bindingComponent, View fill, View swatchCircle2, TextView swatchLabel2, FrameLayout swatchRing2) {
        super(0, fill, bindingComponent);
        this.swatchCircle = swatchCircle2;
        this.swatchLabel = swatchLabel2;
        this.swatchRing = swatchRing2;
    }

    public final View swatchCircle;
    public final TextView swatchLabel;
    public final FrameLayout swatchRing;
}

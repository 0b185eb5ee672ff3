/*
 * Base binding for a card with two DynamicHeightImageView fields, a divider view, an action button
 * and a nested ProgressRingBinding. Subclasses pass these in, and the constructor only stores
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import ceui.lisa.view.DynamicHeightImageView;

public abstract class AbstractIllustCardBinding extends c1.i {

    public static final int DEFAULT_VARIANT = 0;

    public final Button actionButton;
    public final View divider;
    /**
     * progressRing is a nested binding, not a view.
     */
    public final ProgressRingBinding progressRing;

    /**
     * The parameter infoPanel2 is the one stored in progressRing, so keep that pairing if the
     * parameter list changes.
     */
    public AbstractIllustCardBinding(c1.c_2 bindingComponent, View fill, DynamicHeightImageView primaryImage2, DynamicHeightImageView secondaryImage2, View divider2, ProgressRingBinding infoPanel2, Button actionButton2) {
        super(1, fill, bindingComponent);
        this.primaryImage = primaryImage2;
        this.secondaryImage = secondaryImage2;
        this.divider = divider2;
        this.progressRing = infoPanel2;
        this.actionButton = actionButton2;
    }

    public final DynamicHeightImageView primaryImage;
    public final DynamicHeightImageView secondaryImage;
}

// Stands in for the collapsing-text helper of a text layout (Material keeps the typeface setter it
// calls private): the two steps that app.compat.SheetHost runs when a font arrives.
package text;

import android.graphics.Typeface;

/** Lays out a text that a typeface can be applied to. */
public interface TextLayoutHelper {

    /** Takes the typeface; true when it differs from the one in use. */
    boolean updateTypeface(Typeface typeface);

    /** Lays the text out again; forceRecalculate redoes it even when nothing seems changed. */
    void recalculate(boolean forceRecalculate);
}

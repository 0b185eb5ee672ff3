/*
 * Abstract binding that keeps two text views in final fields. It passes defaultId, which is 0,
 * along with the root view and component to its parent.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import c1.c_2;
import c1.i;

public abstract class TextPairBinding2 extends i {
    public final TextView firstText;
    public final TextView secondText;
    public static final int defaultId = 0;

    public TextPairBinding2(c_2 bindingComponent, View view, 
                           TextView firstText, TextView secondText) {
        super(defaultId, view, bindingComponent);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}

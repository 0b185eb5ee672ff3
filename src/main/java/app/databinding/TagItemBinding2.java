/*
 * Abstract binding that keeps a single tag-name TextView and hands the root and component to c1.i
 * with 0.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TagItemBinding2 extends c1.i {
    public final TextView tagName;

    public TagItemBinding2(c1.c_2 _bindingComponent, View _root, TextView tagName) {
        super(0, _root, _bindingComponent);
        this.tagName = tagName;
    }
}

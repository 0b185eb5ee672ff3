/*
 * Holds the toolbar's views as final fields set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public abstract class ToolbarBinding extends c1.i {

    public final ImageButton back;

    public final ImageButton menu;

    public final Toolbar toolbar;

    public final TextView toolsTitle;

    public final RelativeLayout tools;

    /**
     * back and menu are both ImageButtons, so swapping the first two view arguments compiles yet
     * stores each button in the other field.
     */
    public ToolbarBinding(c1.c_2 bindComponent, View root, ImageButton back, ImageButton menu, Toolbar toolbar, TextView toolsTitle, RelativeLayout tools) {
        super(0, root, bindComponent);
        this.back = back;
        this.menu = menu;
        this.toolbar = toolbar;
        this.toolsTitle = toolsTitle;
        this.tools = tools;
    }
}

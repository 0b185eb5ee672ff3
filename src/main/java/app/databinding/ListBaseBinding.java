/*
 * Abstract holder for a list screen: a title, a selection checkbox, a RecyclerView, three
 * WitRoundButton actions and a nested ToolbarTitleBinding. The constructor only stores these after
 * handing 0, the root and the component to c1.i.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ceui.pixiv.witstudio.widget.WitRoundButton;

public abstract class ListBaseBinding extends c1.i {

    public final WitRoundButton buttonFirst;
    public final WitRoundButton buttonSecond;
    public final WitRoundButton buttonThird;
    public final CheckBox selectCheck;
    /**
     * This field is a nested binding object rather than a view, so the toolbar's views are reached
     * through it.
     */
    public final ToolbarTitleBinding toolbar;
    public final RecyclerView recyclerList;
    public final TextView titleText;

    public ListBaseBinding(c1.c_2 bindingComponent, View rootView, TextView titleText, CheckBox selectCheck, RecyclerView recyclerList, WitRoundButton buttonFirst, WitRoundButton buttonSecond, WitRoundButton buttonThird, ToolbarTitleBinding toolbar) {
        super(0, rootView, bindingComponent);
        this.titleText = titleText;
        this.selectCheck = selectCheck;
        this.recyclerList = recyclerList;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
        this.toolbar = toolbar;
    }
}

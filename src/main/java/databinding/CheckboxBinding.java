package databinding;

import android.view.View;
import android.widget.CheckBox;

/** View binding of a check row: the row and its check box. */
public final class CheckboxBinding implements y2.a_2 {
    public final View rootView;
    public final CheckBox checkbox;

    public CheckboxBinding(View rootView, CheckBox checkbox) {
        this.rootView = rootView;
        this.checkbox = checkbox;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

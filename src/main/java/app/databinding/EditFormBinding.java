/*
 * Exposes the views of an edit form as public final fields, so callers reach each view directly
 * without a lookup. The fields are twelve EditText inputs, a LinearLayout, a ProgressBar with a
 * Button, and a nested ToolbarTitleBinding. A concrete subclass supplies every view to the
 * constructor, which stores each one once. Because the fields are final, no view can be swapped
 * after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public abstract class EditFormBinding extends c1.i {

    public final EditText inputComplete;
    public final EditText inputDescription;
    public final EditText inputEighth;
    public final EditText inputEleventh;
    public final EditText inputFifth;
    public final EditText inputFirst;
    public final EditText inputFourth;
    public final EditText inputNinth;
    public final LinearLayout layoutTarget;
    public final EditText inputOther;
    public final ProgressBar progressBar;
    public final EditText inputSecond;
    public final Button progressButton;
    public final EditText inputSixth;
    public final EditText inputTenth;
    /**
     * This field holds a binding object, not a View, so the form keeps the nested binding itself
     * rather than one of its views.
     */
    public final ToolbarTitleBinding toolbar;

    /**
     * The arguments are positional, and twelve of them share the EditText type. Swapping two of
     * them at a call site still compiles but stores a view in the wrong field, so callers must
     * follow this exact order.
     */
    public EditFormBinding(c1.c_2 bindingComponent, View root
        , EditText inputComplete
        , EditText inputDescription
        , EditText inputEighth
        , EditText inputEleventh
        , EditText inputFifth
        , EditText inputFirst
        , EditText inputFourth
        , EditText inputNinth
        , LinearLayout layoutTarget
        , EditText inputOther
        , ProgressBar progressBar
        , EditText inputSecond
        , Button progressButton
        , EditText inputSixth
        , EditText inputTenth
        , ToolbarTitleBinding toolbar
    ) {
        super(0, root, bindingComponent);
        this.inputComplete = inputComplete;
        this.inputDescription = inputDescription;
        this.inputEighth = inputEighth;
        this.inputEleventh = inputEleventh;
        this.inputFifth = inputFifth;
        this.inputFirst = inputFirst;
        this.inputFourth = inputFourth;
        this.inputNinth = inputNinth;
        this.layoutTarget = layoutTarget;
        this.inputOther = inputOther;
        this.progressBar = progressBar;
        this.inputSecond = inputSecond;
        this.progressButton = progressButton;
        this.inputSixth = inputSixth;
        this.inputTenth = inputTenth;
        this.toolbar = toolbar;
    }
}

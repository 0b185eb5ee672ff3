/*
 * Abstract holder for a form screen's views: the constructor forwards 0, the root and the binding
 * component to c1.i and stores four text inputs, one input layout, a submit button and an included
 * toolbar binding in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EditFormBindingBase extends c1.i {
    public final TextInputEditText inputOne;
    public final TextInputEditText inputTwo;
    public final Button submitButton;
    /**
     * A nested binding rather than a view, so the toolbar's own views are read through it.
     */
    public final ToolbarTitleBinding toolbarInclude;
    public final TextInputEditText inputThree;
    public final TextInputEditText inputFour;
    public final TextInputLayout inputLayout;

    public EditFormBindingBase(c1.c_2 bindingComponent, View root, TextInputEditText inputOne, TextInputEditText inputTwo, Button submitButton, ToolbarTitleBinding toolbarInclude, TextInputEditText inputThree, TextInputEditText inputFour, TextInputLayout inputLayout) {
        super(0, root, bindingComponent);
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.submitButton = submitButton;
        this.toolbarInclude = toolbarInclude;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
        this.inputLayout = inputLayout;
    }
}

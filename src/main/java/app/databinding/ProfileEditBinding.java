/*
 * Exposes the views of a profile edit layout as public final fields, including a title text and
 * two container layouts, top and middle. The constructor passes the root view and binding
 * component to its parent with 0 as the first argument. It then copies each view from the
 * parameter of the same name, so the object only holds references and runs no logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import c1.c_2;
import c1.i;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract binding for a profile edit screen: avatar, four text inputs, four spinners, two
 * buttons, a progress bar and the nested toolbar binding.
 */
public abstract class ProfileEditBinding extends i {
    public final CircleImageView avatarImage;
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final EditText fourthInput;
    public final Button firstButton;
    public final Button secondButton;
    public final AppCompatSpinner spinnerFirst;
    public final AppCompatSpinner spinnerSecond;
    public final AppCompatSpinner spinnerThird;
    public final AppCompatSpinner spinnerFourth;
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final LinearLayout topLayout;
    public final LinearLayout middleLayout;
    /**
     * Binding of the nested toolbar layout; that part's views are reached through this reference
     * rather than through separate fields here.
     */
    public final ToolbarTitleBinding contentBinding;

    /**
     * The parameter order differs from the order the fields are declared in: spinnerFirst comes
     * first, and secondInput, avatarImage, thirdInput and fourthInput come last. Callers must pass
     * views by this position. Swapping two arguments of the same type, such as firstInput and
     * secondInput or two spinners, still compiles but puts each view in the other's field.
     */
    public ProfileEditBinding(
            c_2 bindingComponent,
            View view,
            AppCompatSpinner spinnerFirst,
            TextView titleText,
            LinearLayout topLayout,
            Button firstButton,
            EditText firstInput,
            AppCompatSpinner spinnerSecond,
            LinearLayout middleLayout,
            AppCompatSpinner spinnerThird,
            ProgressBar progressBar,
            AppCompatSpinner spinnerFourth,
            Button secondButton,
            ToolbarTitleBinding contentBinding,
            EditText secondInput,
            CircleImageView avatarImage,
            EditText thirdInput,
            EditText fourthInput
    ) {
        // Runs before any field is assigned, as Java requires, so the parent constructor cannot
        // see these views through this class's fields.
        super(0, view, bindingComponent);
        this.spinnerFirst = spinnerFirst;
        this.titleText = titleText;
        this.topLayout = topLayout;
        this.firstButton = firstButton;
        this.firstInput = firstInput;
        this.spinnerSecond = spinnerSecond;
        this.middleLayout = middleLayout;
        this.spinnerThird = spinnerThird;
        this.progressBar = progressBar;
        this.spinnerFourth = spinnerFourth;
        this.secondButton = secondButton;
        this.contentBinding = contentBinding;
        this.secondInput = secondInput;
        this.avatarImage = avatarImage;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
    }
}

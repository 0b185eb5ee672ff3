/*
 * Abstract holder for profile views: the constructor forwards 0, the root and the binding
 * component to c1.i and stores five text views, a frame, a button and a tag flow layout in public
 * final fields, in parameter order, for subclasses such as ProfileDetailBinding and their callers.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ProfileInfoBindingBase extends c1.i {
    public final TextView nameView;
    public final TextView ageView;
    public final TextView genderView;
    public final TextView birthdayView;
    public final TextView locationView;
    public final FrameLayout tagContainerFrame;
    public final Button tagButton;
    public final TagFlowLayout tagFlowLayout;

    public ProfileInfoBindingBase(c1.c_2 bindingComponent, View root, TextView nameView, TextView ageView, TextView genderView, TextView birthdayView, TextView locationView, FrameLayout tagContainerFrame, Button tagButton, TagFlowLayout tagFlowLayout) {
        // The flags argument is the literal 0.
        super(0, root, bindingComponent);
        this.nameView = nameView;
        this.ageView = ageView;
        this.genderView = genderView;
        this.birthdayView = birthdayView;
        this.locationView = locationView;
        this.tagContainerFrame = tagContainerFrame;
        this.tagButton = tagButton;
        this.tagFlowLayout = tagFlowLayout;
    }
}

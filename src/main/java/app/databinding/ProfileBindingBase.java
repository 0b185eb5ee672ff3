/*
 * Holds the fourteen views of the profile layout as final fields, each set once by the
 * constructor, which passes the root view and binding component to c1.i. Fields and parameters
 * share one alphabetical order by name. ProfileBinding relies on that order when it casts its
 * slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public abstract class ProfileBindingBase extends c1.i {

    public final TextView bio;

    public final LinearLayout bioSection;

    public final TextView bioToggle;

    public final ImageView bioTranslate;

    public final LinearLayout muteStrip;

    public final SwitchCompat muteSwitch;

    public final LinearLayout profileCard;

    public final LinearLayout profileGrid;

    public final LinearLayout socialsCard;

    public final LinearLayout socialsGroup;

    public final ImageView workspaceArrow;

    public final LinearLayout workspaceCard;

    public final LinearLayout workspaceGrid;

    public final LinearLayout workspaceHeaderToggle;

    /**
     * Nothing here checks for null. A null argument leaves that field null for the object's
     * lifetime, since every field is final.
     */
    public ProfileBindingBase(c1.c_2 bindingComponent, View view, TextView bio, LinearLayout bioSection, TextView bioToggle, ImageView bioTranslate, LinearLayout muteStrip, SwitchCompat muteSwitch, LinearLayout profileCard, LinearLayout profileGrid, LinearLayout socialsCard, LinearLayout socialsGroup, ImageView workspaceArrow, LinearLayout workspaceCard, LinearLayout workspaceGrid, LinearLayout workspaceHeaderToggle) {
        super(0, view, bindingComponent);
        this.bio = bio;
        this.bioSection = bioSection;
        this.bioToggle = bioToggle;
        this.bioTranslate = bioTranslate;
        this.muteStrip = muteStrip;
        this.muteSwitch = muteSwitch;
        this.profileCard = profileCard;
        this.profileGrid = profileGrid;
        this.socialsCard = socialsCard;
        this.socialsGroup = socialsGroup;
        this.workspaceArrow = workspaceArrow;
        this.workspaceCard = workspaceCard;
        this.workspaceGrid = workspaceGrid;
        this.workspaceHeaderToggle = workspaceHeaderToggle;
    }
}

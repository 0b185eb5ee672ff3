/*
 * Holds the views of a form screen as final fields: a toolbar, title, value and subtitle texts, an
 * avatar frame, header and footer containers, a footer row and ten numbered rows. The constructor
 * hands 0, the root view and the component to c1.i, then copies each argument into its field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public abstract class FormBindingBase extends c1.i {
    public final FrameLayout avatarFrame;
    public final RelativeLayout footerRow;
    public final LinearLayout footerContainer;
    public final LinearLayout headerContainer;
    public final RelativeLayout rowEight;
    public final RelativeLayout rowFive;
    public final RelativeLayout rowFour;
    public final RelativeLayout rowNine;
    public final RelativeLayout rowOne;
    public final RelativeLayout rowSeven;
    public final RelativeLayout rowSix;
    public final RelativeLayout rowTen;
    public final RelativeLayout rowThree;
    public final RelativeLayout rowTwo;
    public final TextView subtitleText;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * Arguments are assigned by position, and the parameter suffixes skip numbers (there is no
     * relativeLayout3, 7 or 13), so they do not give the position. The fifth argument becomes
     * rowOne, the sixth rowTwo and the ninth rowThree; the last, relativeLayout14, becomes
     * footerRow. Callers must keep this exact order, since most of the arguments share the
     * RelativeLayout type and a swap would still compile.
     */
    public FormBindingBase(c1.c_2 bindingComponent, View view, TextView textView, TextView textView2, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, FrameLayout frameLayout, LinearLayout linearLayout, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, LinearLayout linearLayout2, RelativeLayout relativeLayout8, RelativeLayout relativeLayout9, RelativeLayout relativeLayout10, RelativeLayout relativeLayout11, RelativeLayout relativeLayout12, Toolbar toolbar, TextView textView3, RelativeLayout relativeLayout14) {
        super(0, view, bindingComponent);
        this.titleText = textView;
        this.valueText = textView2;
        this.rowOne = relativeLayout;
        this.rowTwo = relativeLayout2;
        this.avatarFrame = frameLayout;
        this.headerContainer = linearLayout;
        this.rowThree = relativeLayout4;
        this.rowFour = relativeLayout5;
        this.rowFive = relativeLayout6;
        this.footerContainer = linearLayout2;
        this.rowSix = relativeLayout8;
        this.rowSeven = relativeLayout9;
        this.rowEight = relativeLayout10;
        this.rowNine = relativeLayout11;
        this.rowTen = relativeLayout12;
        this.toolbar = toolbar;
        this.subtitleText = textView3;
        this.footerRow = relativeLayout14;
    }
}

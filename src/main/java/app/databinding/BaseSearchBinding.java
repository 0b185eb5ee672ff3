/*
 * Holds typed references to the views of a search screen layout, so callers reach each one through
 * a public final field. The only behaviour is the constructor. It hands the binding component and
 * root view to the superclass with a leading 0, then copies each of its forty view arguments into
 * a field. Header and body containers come first, then twenty numbered text views, then a scroll
 * view, two image buttons, a divider, four lists with their layouts and four further text views.
 * Nothing in this class reads the fields back.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSearchBinding extends c1.i {
    public final FrameLayout bodyFrame;
    public final LinearLayout bodyLayout;
    public final FrameLayout headerFrame;
    public final LinearLayout headerLayout;
    public final TextView textEight;
    public final TextView textEleven;
    public final TextView textFifteen;
    public final TextView textFive;
    public final TextView textFour;
    public final TextView textFourteen;
    public final TextView textNine;
    public final TextView textNineteen;
    public final TextView textOne;
    public final TextView textSeven;
    public final TextView textSeventeen;
    public final TextView textSix;
    public final TextView textTen;
    public final TextView textThirteen;
    public final TextView textThree;
    public final TextView textTwelve;
    public final TextView textTwenty;
    public final TextView textTwo;

    /**
     * Arguments are positional: the nth text view becomes the field named for n, so textView16
     * becomes textSixteen. Swapping two arguments of the same type still compiles but wires the
     * wrong view to that field.
     */
    public BaseSearchBinding(c1.c_2 bindingComponent, View view, LinearLayout linearLayout, FrameLayout frameLayout, LinearLayout linearLayout2, FrameLayout frameLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20, NestedScrollView nestedScrollView, ImageButton imageButton, View view2, TextView textView21, RecyclerView recyclerView, LinearLayout linearLayout3, TextView textView22, RecyclerView recyclerView2, LinearLayout linearLayout4, ImageButton imageButton2, TextView textView23, RecyclerView recyclerView3, LinearLayout linearLayout5, TextView textView24, RecyclerView recyclerView4, LinearLayout linearLayout6) {
        super(0, view, bindingComponent);
        this.headerLayout = linearLayout;
        this.headerFrame = frameLayout;
        this.bodyLayout = linearLayout2;
        this.bodyFrame = frameLayout2;
        this.textOne = textView;
        this.textTwo = textView2;
        this.textThree = textView3;
        this.textFour = textView4;
        this.textFive = textView5;
        this.textSix = textView6;
        this.textSeven = textView7;
        this.textEight = textView8;
        this.textNine = textView9;
        this.textTen = textView10;
        this.textEleven = textView11;
        this.textTwelve = textView12;
        this.textThirteen = textView13;
        this.textFourteen = textView14;
        this.textFifteen = textView15;
        this.textSixteen = textView16;
        this.textSeventeen = textView17;
        this.textEighteen = textView18;
        this.textNineteen = textView19;
        this.textTwenty = textView20;
        // The trailing arguments interleave widget kinds: a text view, then a RecyclerView, then
        // its LinearLayout, repeated four times, with the second image button placed between
        // linearLayout4 and textView23. Because of this, sectionTextOne arrives just before
        // listTwo, not before listOne.
        this.scrollView = nestedScrollView;
        this.actionButton = imageButton;
        this.dividerView = view2;
        this.sectionHeaderText = textView21;
        this.listOne = recyclerView;
        this.sectionLayoutOne = linearLayout3;
        this.sectionTextOne = textView22;
        this.listTwo = recyclerView2;
        this.sectionLayoutTwo = linearLayout4;
        this.secondActionButton = imageButton2;
        this.sectionTextTwo = textView23;
        this.listThree = recyclerView3;
        this.sectionLayoutThree = linearLayout5;
        this.sectionTextThree = textView24;
        this.listFour = recyclerView4;
        this.sectionLayoutFour = linearLayout6;
    }

    /**
     * These fields are declared after the constructor, but each is final and assigned exactly once
     * there, so all are set before any caller sees the object.
     */
    public final ImageButton actionButton;
    public final NestedScrollView scrollView;
    public final ImageButton secondActionButton;
    public final LinearLayout sectionLayoutFour;
    public final LinearLayout sectionLayoutOne;
    public final LinearLayout sectionLayoutThree;
    public final LinearLayout sectionLayoutTwo;
    public final RecyclerView listFour, listOne, listThree, listTwo;
    public final TextView sectionHeaderText, sectionTextOne, sectionTextThree, sectionTextTwo;
    public final TextView textSixteen, textEighteen;
    public final View dividerView;
}

/*
 * Stores the views of a detail screen as public final fields assigned once: four HtmlTextView body
 * blocks, a toolbar, and plain text views for titles, labels, values and footers.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public abstract class HtmlDetailBinding extends c1.i {
    public final HtmlTextView bodyHtml;
    public final TextView captionText;
    public final HtmlTextView contentHtml;
    public final HtmlTextView extraHtml;
    public final TextView footerFour;
    public final TextView footerOne;
    public final TextView footerThree;
    public final TextView footerTwo;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final HtmlTextView noteHtml;
    public final Toolbar toolbar;
    public final TextView subtitleText, titleText;
    public final TextView valueOne, valueThree, valueTwo;

    /**
     * Arguments are positional and mix types. Counting after the view argument, the four
     * HtmlTextView parameters sit at positions four, seven, eleven and seventeen, and the toolbar
     * is sixteenth, so each lands in the field named here. The binding component and root view go
     * to the superclass with a leading 0.
     */
    public HtmlDetailBinding(c1.c_2 bindingComponent, View view, TextView textView, TextView textView2, TextView textView3, HtmlTextView htmlTextView, TextView textView4, TextView textView5, HtmlTextView htmlTextView2, TextView textView6, TextView textView7, TextView textView8, HtmlTextView htmlTextView3, TextView textView9, TextView textView10, TextView textView11, TextView textView12, Toolbar toolbar, HtmlTextView htmlTextView4) {
        super(0, view, bindingComponent);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.captionText = textView3;
        this.contentHtml = htmlTextView;
        this.labelOne = textView4;
        this.labelTwo = textView5;
        this.bodyHtml = htmlTextView2;
        this.valueOne = textView6;
        this.valueTwo = textView7;
        this.valueThree = textView8;
        this.noteHtml = htmlTextView3;
        this.footerOne = textView9;
        this.footerTwo = textView10;
        this.footerThree = textView11;
        this.footerFour = textView12;
        this.toolbar = toolbar;
        this.extraHtml = htmlTextView4;
    }
}

/*
 * One binding type serves two different layouts: each constructor fills the same public fields
 * from a different set of views and records which set it used in variant, which getRoot reads to
 * pick the root. Field types are kept as wide as View, LinearLayout or Object so that views from
 * both layouts fit, so the concrete class behind a field depends on the variant. Callers must
 * check variant before casting any field to a layout-specific type.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import ceui.lisa.view.SeamlessCircularProgressIndicator;
import ceui.pixiv.ui.comments.CommentComposerView;
import ceui.pixiv.widget.SpoilerBlurView;
import ceui.pixiv.widgets.ProgressTextButton;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ComposerBinding implements y2.a_2 {
    // Which of the two layouts this instance binds; decides the root view
    public final int variant;
    public final FrameLayout rootFrame;
    public final View row4;
    public final View row5;
    /**
     * This field holds a ProgressTextButton in variant 0 and a MaterialButton in variant 1, and
     * both fit the AppCompatButton type.
     */
    public final androidx.appcompat.widget.AppCompatButton row6;
    public final View row7;
    public final LinearLayout leadingLayout;
    public final View statusView;
    public final LinearLayout row8;
    /**
     * This is Object rather than View because variant 0 stores an IllustActionBarBinding here, not
     * a view, while variant 1 stores a NestedScrollView.
     */
    public final Object contentHolder;
    public final TextView actionButton;
    public final View row9;
    public final TextView secondaryTitle;
    public final TextView secondaryText;
    public final LinearLayout bodyLayout;
    public final TextView tertiaryAction;
    public final View headerView;
    public final View trailingView;
    public final LinearLayout footerLayout;
    public final LinearLayout bottomLayout;

    /**
     * In the variant 0 constructor the first FrameLayout becomes the root, and several fields
     * receive views of a different kind than in variant 1; for example, statusView gets a
     * CommentComposerView and headerView a Toolbar.
     */
    public ComposerBinding(FrameLayout frameLayout, FrameLayout frameLayout2, SpoilerBlurView spoilerBlurView, ProgressTextButton progressTextButton, ProgressTextButton progressTextButton2, LinearLayout linearLayout, CommentComposerView commentComposerView, LinearLayout linearLayout2, IllustActionBarBinding illustActionBarBinding, ProgressTextButton progressTextButton3, ImageView imageView, TextView textView, TextView textView2, LinearLayout linearLayout3, TextView textView3, Toolbar toolbar, Space space, LinearLayout linearLayout4, LinearLayout linearLayout5) {
        this.variant = 0;
        this.rootFrame = frameLayout;
        this.row4 = frameLayout2;
        this.row5 = spoilerBlurView;
        this.row6 = progressTextButton;
        this.row7 = progressTextButton2;
        this.leadingLayout = linearLayout;
        this.statusView = commentComposerView;
        this.row8 = linearLayout2;
        this.contentHolder = illustActionBarBinding;
        this.actionButton = progressTextButton3;
        this.row9 = imageView;
        this.secondaryTitle = textView;
        this.secondaryText = textView2;
        this.bodyLayout = linearLayout3;
        this.tertiaryAction = textView3;
        this.headerView = toolbar;
        this.trailingView = space;
        this.footerLayout = linearLayout4;
        this.bottomLayout = linearLayout5;
    }

    @Override
    public final View getRoot() {
        // Both branches return the first argument of whichever constructor was used: rootFrame for
        // variant 0 and leadingLayout for variant 1. Any variant other than 0 falls to default,
        // and the constructors only ever set 0 or 1.
        switch (this.variant) {
            case 0:
                return this.rootFrame;
            default:
                return this.leadingLayout;
        }
    }

    /**
     * In the variant 1 constructor the LinearLayout argument is the root, while the FrameLayout
     * goes into rootFrame as an ordinary child. Here actionButton holds a TextInputEditText and
     * bottomLayout a TextInputLayout, which the TextView and LinearLayout field types allow.
     */
    public ComposerBinding(LinearLayout linearLayout, FrameLayout frameLayout, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, LinearLayout linearLayout2, TextView textView, MaterialDivider materialDivider, TextView textView2, TextInputEditText textInputEditText, LinearLayout linearLayout3, TextInputLayout textInputLayout, LinearProgressIndicator linearProgressIndicator, NestedScrollView nestedScrollView, MaterialButton materialButton4, TextView textView3, SeamlessCircularProgressIndicator seamlessCircularProgressIndicator, LinearLayout linearLayout4, FlexboxLayout flexboxLayout) {
        this.variant = 1;
        this.leadingLayout = linearLayout;
        this.rootFrame = frameLayout;
        this.row4 = materialButton;
        this.row5 = materialButton2;
        this.row6 = materialButton3;
        this.row8 = linearLayout2;
        this.secondaryTitle = textView;
        this.row7 = materialDivider;
        this.secondaryText = textView2;
        this.actionButton = textInputEditText;
        this.bodyLayout = linearLayout3;
        this.bottomLayout = textInputLayout;
        this.statusView = linearProgressIndicator;
        this.contentHolder = nestedScrollView;
        this.row9 = materialButton4;
        this.tertiaryAction = textView3;
        this.headerView = seamlessCircularProgressIndicator;
        this.footerLayout = linearLayout4;
        this.trailingView = flexboxLayout;
    }
}

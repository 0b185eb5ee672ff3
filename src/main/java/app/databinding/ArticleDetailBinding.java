/*
 * Declares an abstract holder of view references for one layout, each kept in a public final field
 * so callers reach a view without a lookup. A subclass passes the binding component, the root view
 * and every view to the single constructor. The constructor forwards the first two to c1.i and
 * copies the rest into fields. Nothing is reassigned afterwards, so the holder keeps no state
 * beyond those references.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import ceui.lisa.view.EnhanceShaderOverlayView;
import ceui.pixiv.ui.synonym.SynonymMatchView;
import ceui.pixiv.widget.SpoilerBlurView;
import ceui.pixiv.widgets.ProgressTextButton;
import ceui.pixiv.witstudio.widget.WitAlphaImageButton;
import ceui.pixiv.witstudio.widget.WitRoundButton;
import ceui.pixiv.witstudio.widget.WitRoundLinearLayout;
import ceui.pixiv.witstudio.widget.WitRoundRelativeLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public abstract class ArticleDetailBinding extends c1.i {
    /**
     * Declaration order differs from constructor parameter order. Each field is set once, from the
     * parameter of the same name, so reordering declarations is harmless, but reordering
     * parameters breaks every subclass call.
     */
    public final WitAlphaImageButton actionButton;
    public final LinearLayout actionLayout;
    public final TextView authorText;
    public final View bottomDivider;
    public final CircleImageView circleImage;
    public final WitAlphaImageButton closeButton;
    public final RelativeLayout contentLayout;
    public final TextView countText;
    public final TextView dateText;
    public final View divider;
    public final TextView emptyText;
    public final ProgressTextButton extraButton;
    public final FloatingActionButton fab;
    public final RelativeLayout footerLayout;
    public final TextView footerText;
    public final FrameLayout frameLayout;
    public final ProgressTextButton followButton;
    public final HtmlTextView htmlText;
    public final RelativeLayout headerLayout;
    public final TextView headerText;
    public final LinearLayout linearLayout;
    public final RecyclerView listView;
    public final TextView nameText;
    public final FrameLayout overlayLayout;
    public final ProgressTextButton primaryButton;
    public final WitRoundRelativeLayout roundRelativeLayout;
    public final WitRoundButton roundButton;
    public final WitRoundLinearLayout roundLayout;
    public final ProgressTextButton secondaryButton;
    public final View separator;
    public final SpoilerBlurView spoilerBlurView;
    public final TagFlowLayout tagLayout;
    public final ProgressTextButton tertiaryButton;
    public final TextView titleText;
    public final Toolbar toolbar;
    public final EnhanceShaderOverlayView shaderOverlay;
    public final TextView subtitleText;
    public final SynonymMatchView synonymView;

    /**
     * Many parameters share a type: five ProgressTextButton, nine TextView and three plain View. A
     * subclass that passes two of these in swapped positions still compiles but binds the wrong
     * view to a field, so check positional arguments by name when adding or moving one.
     */
    public ArticleDetailBinding(c1.c_2 _bindingComponent, View _root
            , FrameLayout frameLayout, SpoilerBlurView spoilerBlurView, LinearLayout actionLayout
            , View divider, ProgressTextButton primaryButton, ProgressTextButton secondaryButton
            , WitAlphaImageButton closeButton, RelativeLayout headerLayout
            , WitRoundLinearLayout roundLayout, HtmlTextView htmlText, WitRoundButton roundButton
            , EnhanceShaderOverlayView shaderOverlay, ProgressTextButton tertiaryButton
            , View separator, RelativeLayout contentLayout, TextView headerText
            , RelativeLayout footerLayout, TextView footerText, TagFlowLayout tagLayout
            , ProgressTextButton followButton, TextView countText, FloatingActionButton fab
            , TextView emptyText, RecyclerView listView, FrameLayout overlayLayout
            , WitRoundRelativeLayout roundRelativeLayout, WitAlphaImageButton actionButton
            , LinearLayout linearLayout, SynonymMatchView synonymView, TextView titleText
            , Toolbar toolbar, TextView subtitleText, TextView nameText
            , ProgressTextButton extraButton, CircleImageView circleImage, TextView authorText
            , TextView dateText, View bottomDivider) {
        // Java requires this super call before any field is set. The leading argument is 1 here,
        // while ProgressToolbarBinding and RecyclerTextBinding pass 0.
        super(1, _root, _bindingComponent);
        // No parameter is null-checked, so a null argument leaves its field null for the life of
        // the binding.
        this.frameLayout = frameLayout;
        this.spoilerBlurView = spoilerBlurView;
        this.actionLayout = actionLayout;
        this.divider = divider;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.closeButton = closeButton;
        this.headerLayout = headerLayout;
        this.roundLayout = roundLayout;
        this.htmlText = htmlText;
        this.roundButton = roundButton;
        this.shaderOverlay = shaderOverlay;
        this.tertiaryButton = tertiaryButton;
        this.separator = separator;
        this.contentLayout = contentLayout;
        this.headerText = headerText;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.tagLayout = tagLayout;
        this.followButton = followButton;
        this.countText = countText;
        this.fab = fab;
        this.emptyText = emptyText;
        this.listView = listView;
        this.overlayLayout = overlayLayout;
        this.roundRelativeLayout = roundRelativeLayout;
        this.actionButton = actionButton;
        this.linearLayout = linearLayout;
        this.synonymView = synonymView;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.extraButton = extraButton;
        this.circleImage = circleImage;
        this.authorText = authorText;
        this.dateText = dateText;
        // A new view needs a parameter, a field and an assignment added together, since a final
        // field left unassigned fails to compile.
        this.bottomDivider = bottomDivider;
    }
}

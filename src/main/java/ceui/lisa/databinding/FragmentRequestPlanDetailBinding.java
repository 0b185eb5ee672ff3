/*
 * Holds the views of the request plan detail page in final public fields, each filled once by the
 * constructor, and getRoot gives rootView as the page's view. The title, description, price, flags
 * and meta sections each have their own card layout and label. Title and description each have an
 * original text, a language label and a translated text. The binding keeps no state beyond these
 * view references.
 */
package ceui.lisa.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.flexbox.FlexboxLayout;

/**
 * View binding of fragment_request_plan_detail, a request plan's page: cover, title and
 * description (original and translated), price, flags and meta cards, and the request button
 * (its bind is app.block.RequestPlanDetailBindFunction). detailRoot is the root view itself.
 */
public final class FragmentRequestPlanDetailBinding implements y2.a_2 {
    public final FrameLayout rootView;
    public final FrameLayout authorRowContainer;
    public final ImageView backButton;
    public final LinearLayout cardDesc;
    public final LinearLayout cardFlags;
    public final LinearLayout cardMeta;
    public final LinearLayout cardPrice;
    public final LinearLayout cardTitle;
    public final ImageView cover;
    public final View descDivider;
    public final TextView descOrig;
    public final TextView descOrigLang;
    public final TextView descTrans;
    public final FrameLayout detailRoot;
    /**
     * Unlike the LinearLayout cards, flagsContainer is a FlexboxLayout.
     */
    public final FlexboxLayout flagsContainer;
    public final LinearLayout goRequestButton;
    public final TextView heroTitle;
    public final TextView labelDesc;
    public final TextView labelFlags;
    public final TextView labelMeta;
    public final TextView labelPrice;
    public final TextView labelTitle;
    public final TextView metaAi;
    public final TextView metaId;
    public final TextView priceValue;
    public final NestedScrollView scroll;
    public final TextView titleOrig;
    public final TextView titleOrigLang;
    public final TextView titleTrans;

    /**
     * The parameters follow the field order: rootView first, then the rest by name. Many share a
     * type, so passing two TextViews in swapped places still compiles but binds the wrong view.
     */
    public FragmentRequestPlanDetailBinding(FrameLayout rootView, FrameLayout authorRowContainer,
            ImageView backButton, LinearLayout cardDesc, LinearLayout cardFlags,
            LinearLayout cardMeta, LinearLayout cardPrice, LinearLayout cardTitle, ImageView cover,
            View descDivider, TextView descOrig, TextView descOrigLang, TextView descTrans,
            FrameLayout detailRoot, FlexboxLayout flagsContainer, LinearLayout goRequestButton,
            TextView heroTitle, TextView labelDesc, TextView labelFlags, TextView labelMeta,
            TextView labelPrice, TextView labelTitle, TextView metaAi, TextView metaId,
            TextView priceValue, NestedScrollView scroll, TextView titleOrig,
            TextView titleOrigLang, TextView titleTrans) {
        // Each view is stored as given, with no null check, so a null view only shows up when it
        // is used.
        this.rootView = rootView;
        this.authorRowContainer = authorRowContainer;
        this.backButton = backButton;
        this.cardDesc = cardDesc;
        this.cardFlags = cardFlags;
        this.cardMeta = cardMeta;
        this.cardPrice = cardPrice;
        this.cardTitle = cardTitle;
        this.cover = cover;
        this.descDivider = descDivider;
        this.descOrig = descOrig;
        this.descOrigLang = descOrigLang;
        this.descTrans = descTrans;
        this.detailRoot = detailRoot;
        this.flagsContainer = flagsContainer;
        this.goRequestButton = goRequestButton;
        this.heroTitle = heroTitle;
        this.labelDesc = labelDesc;
        this.labelFlags = labelFlags;
        this.labelMeta = labelMeta;
        this.labelPrice = labelPrice;
        this.labelTitle = labelTitle;
        this.metaAi = metaAi;
        this.metaId = metaId;
        this.priceValue = priceValue;
        this.scroll = scroll;
        this.titleOrig = titleOrig;
        this.titleOrigLang = titleOrigLang;
        this.titleTrans = titleTrans;
    }

    /**
     * Returns rootView, the outer FrameLayout.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}

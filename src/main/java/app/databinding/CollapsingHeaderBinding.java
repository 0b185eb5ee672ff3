/*
 * Holds the nineteen views of a collapsing header (app bar, toolbar, images, texts, two progress
 * buttons and a progress bar) as final fields, each set once in the constructor. The class is
 * abstract and has no behaviour of its own. It only passes 0, the root and the binding component
 * up to its superclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import ceui.pixiv.widgets.ProgressTextButton;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CollapsingHeaderBinding extends c1.i {

    public final AppBarLayout appBar;

    public final TextView captionView;

    public final TextView countView;

    public final LinearLayout buttonsLayout;

    public final ImageView heroImage;

    public final ImageView badgeImage;

    /**
     * Typed as CircleImageView rather than ImageView, so callers can use that widget's own API
     * without a cast.
     */
    public final CircleImageView profileImage;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final FrameLayout coverFrame;

    public final View dividerView;

    public final ImageView coverImage;

    /**
     * primaryButton and secondaryButton share the ProgressTextButton type, so the compiler cannot
     * catch them being swapped at a call site.
     */
    public final ProgressTextButton primaryButton;

    public final ProgressBar progressBar;

    public final TextView infoView;

    public final TextView titleView;

    public final Toolbar toolbar;

    public final ProgressTextButton secondaryButton;

    public final TextView subtitleView;

    public final TextView nameView;

    /**
     * Arguments are positional and follow a different order from the field declarations; appBar,
     * dividerView and buttonsLayout come first here. Six parameters are TextViews and three are
     * ImageViews, so a swapped argument of the same type compiles and silently wires the wrong
     * view.
     */
    public CollapsingHeaderBinding(final c1.c_2 bindingComponent,
        final View root, final AppBarLayout appBar, final View dividerView,
          final LinearLayout buttonsLayout, final ProgressTextButton primaryButton, final TextView titleView, final FrameLayout coverFrame, final TextView subtitleView, final ImageView coverImage, final ImageView badgeImage,
          final TextView captionView, final TextView countView, final ProgressBar progressBar, final Toolbar toolbar, final CollapsingToolbarLayout collapsingToolbar,
          final TextView nameView, final ProgressTextButton secondaryButton, final CircleImageView profileImage, final TextView infoView, final ImageView heroImage) {
        super(0, root, bindingComponent);

        this.appBar = appBar;
        this.dividerView = dividerView;
        this.buttonsLayout = buttonsLayout;
        this.primaryButton = primaryButton;
        this.titleView = titleView;
        this.coverFrame = coverFrame;
        this.subtitleView = subtitleView;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.captionView = captionView;
        this.countView = countView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.collapsingToolbar = collapsingToolbar;
        this.nameView = nameView;
        this.secondaryButton = secondaryButton;
        this.profileImage = profileImage;
        this.infoView = infoView;
        this.heroImage = heroImage;
    }

}

/*
 * Abstract holder for a card with an avatar, three RoundImageViews, a title and a type label. It
 * also has a public PinnedItem view model that the constructor leaves null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ceui.pixiv.ui.pinned.PinnedItem;

import net.csdn.roundview.RoundImageView;

public abstract class RoundImageCardBinding extends c1.i {
  public static final int INIT_MARKER;

  static {
    INIT_MARKER = 0;
  }

  @NonNull
  public final RoundImageView cardImage2;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RoundImageView cardImage1;

  @NonNull
  public final RoundImageView cardImage0;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView titleText;

  public PinnedItem mViewModel;

  /**
   * Parameter names differ from field names: coverImage goes to cardImage0, thumbnailImage to
   * cardImage1, badgeImage to cardImage2 and subtitleText to typeText.
   */
  public RoundImageCardBinding(c1.c_2 _bindingComponent, View _root,
      ImageView avatarImage, RoundImageView coverImage, RoundImageView thumbnailImage,
      RoundImageView badgeImage, ConstraintLayout cardLayout, TextView titleText,
      TextView subtitleText) {
    super(0, _root, _bindingComponent);
    this.avatarImage = avatarImage;
    this.cardImage0 = coverImage;
    this.cardImage1 = thumbnailImage;
    this.cardImage2 = badgeImage;
    this.cardLayout = cardLayout;
    this.titleText = titleText;
    this.typeText = subtitleText;
  }
}

/*
 * Abstract holder for a DynamicHeightImageView and two TextViews, stored by the constructor after
 * the root and component go up to c1.i.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ceui.lisa.view.DynamicHeightImageView;

public abstract class DynamicImageItemBinding extends c1.i {
  public static final int INIT_MARKER;

  static {
    INIT_MARKER = 0;
  }

  @NonNull
  public final DynamicHeightImageView imageView;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView titleText;

  public DynamicImageItemBinding(c1.c_2 _bindingComponent, View _root,
      TextView titleText, DynamicHeightImageView imageView, TextView sizeText) {
    // The parameters come as title, image, size, not in field order, so subclasses must pass the
    // views by position in this list.
    super(0, _root, _bindingComponent);
    this.titleText = titleText;
    this.imageView = imageView;
    this.sizeText = sizeText;
  }
}

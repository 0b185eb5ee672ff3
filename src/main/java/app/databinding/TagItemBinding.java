/*
 * Holds the image and name views of one tag item. TagItemBindingImpl resolves both views and
 * forwards them here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class TagItemBinding extends c1.i {
  public final ImageView tagImage;

  public final TextView tagName;

  public TagItemBinding(c1.c_2 bindingComponent, View root,
      ImageView tagImage, TextView tagName) {
    super(0, root, bindingComponent);
    this.tagImage = tagImage;
    this.tagName = tagName;
  }
}

/*
 * Holds two TextViews, a title and its translated counterpart, as final fields set after the
 * superclass constructor runs.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class TitleTranslationBinding extends c1.i {
  public final TextView titleText;

  public final TextView translatedText;

  public TitleTranslationBinding(c1.c_2 bindingComponent, View root,
      TextView titleText, TextView translatedText) {
    super(0, root, bindingComponent);
    this.titleText = titleText;
    this.translatedText = translatedText;
  }
}

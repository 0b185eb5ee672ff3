/*
 * Holds the label, seek bar and value text of one slider row. ReaderSettingsBinding3 uses this
 * type for its font size and brightness settings.
 */
package app.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

public abstract class ValueSliderBinding extends c1.i {
  public final TextView labelText;

  public final SeekBar seekBar;

  public final TextView valueText;

  public ValueSliderBinding(c1.c_2 bindingComponent, View root,
      TextView labelText, SeekBar seekBar, TextView valueText) {
    super(0, root, bindingComponent);
    this.labelText = labelText;
    this.seekBar = seekBar;
    this.valueText = valueText;
  }
}

/*
 * Holds the views of a mini player for either of two layouts. Each constructor takes one layout's
 * widget types and records which layout it got in layoutVariant. Apart from root, container and
 * the two text views, the fields are typed View because their concrete class differs between
 * layouts, so callers must check layoutVariant before casting one. getRoot returns root for either
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ceui.pixiv.widgets.ProgressTextButton;

import de.hdodenhof.circleimageview.CircleImageView;

import net.csdn.roundview.RoundImageView;

public final class MiniPlayerBinding implements ViewBinding {
  // Which of the two layouts this binding was built for (0 or 1).
  public final int layoutVariant;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View nextButton;

  @NonNull
  public final View playButton;

  @NonNull
  public final View previousButton;

  /**
   * Holds a RoundImageView for layout 0 and a LinearLayout for layout 1. The SeekBar of layout 1
   * is kept in progressRow.
   */
  @NonNull
  public final View seekBar;

  /**
   * Holds a ProgressTextButton for layout 0 and a LinearLayout for layout 1.
   */
  @NonNull
  public final View titleRow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View controls;

  /**
   * Holds a CircleImageView for layout 0 and a SeekBar for layout 1.
   */
  @NonNull
  public final View progressRow;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout root;

  public MiniPlayerBinding(@NonNull LinearLayout root, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull RoundImageView seekBar,
      @NonNull TextView playButton, @NonNull ProgressTextButton titleRow, @NonNull TextView nextButton,
      @NonNull LinearLayout container, @NonNull TextView previousButton, @NonNull CircleImageView progressRow,
      @NonNull TextView controls) {
    layoutVariant = 0;
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.seekBar = seekBar;
    this.playButton = playButton;
    this.titleRow = titleRow;
    this.nextButton = nextButton;
    this.container = container;
    this.previousButton = previousButton;
    this.progressRow = progressRow;
    this.controls = controls;
  }

  /**
   * Constructor for layout 1. Its parameter order differs from the layout 0 constructor, so
   * arguments must follow this list position by position.
   */
  public MiniPlayerBinding(
      @NonNull LinearLayout root,
      @NonNull LinearLayout container,
      @NonNull ImageButton playButton,
      @NonNull ImageButton nextButton,
      @NonNull LinearLayout previousButton,
      @NonNull LinearLayout controls,
      @NonNull LinearLayout seekBar,
      @NonNull LinearLayout titleRow,
      @NonNull SeekBar progressRow,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText
  ) {
    layoutVariant = 1;
    this.root = root;
    this.container = container;
    this.playButton = playButton;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.controls = controls;
    this.seekBar = seekBar;
    this.titleRow = titleRow;
    this.progressRow = progressRow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (layoutVariant) {
      case 0:
        return root;
      default:
        return root;
    }
  }
}

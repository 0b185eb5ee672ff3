/*
 * Wraps a LinearLayout root and seven child views held in fields of type View. Seven constructors
 * fill those fields from seven different sets of widgets and record which set was used in
 * layoutKind, one value from 0 to 6 each. Only the kind-6 constructor is reached from bind, which
 * looks the views up by id and throws a NullPointerException naming the first id it cannot find.
 * getRoot returns the LinearLayout whatever the kind.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import ceui.lisa.view.SeamlessCircularProgressIndicator;
import ceui.pixiv.pshaft.R;
import ceui.pixiv.ui.settings.HueSliderView;
import ceui.pixiv.ui.settings.SaturationValueView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

// Shared by several layouts; layoutKind tells which constructor filled the view slots.
public final class IllustActionBarBinding implements y2.a_2 {
  /**
   * Tells what each fab field really holds. For example, fabDownload is an ImageButton in kind 3,
   * a FrameLayout in kind 5 and a FlexboxLayout in kind 4, so check this before casting any field.
   */
  public final int layoutKind;

  public final LinearLayout rootView;

  /**
   * Declared as View so every constructor can store its own widget type; it is an ImageView in
   * kind 6 and a TextView in every other kind.
   */
  public final View fabBookmark;

  public final View fabComment;

  public final View fabCommentDivider;

  public final View fabDivider;

  public final View fabDownload;

  public final View fabDownloadContainer;

  public final View fabDownloadProgress;

  /**
   * Kind 3: the two buttons go to fabDownload and fabDownloadProgress, the EditText to
   * fabDownloadContainer, and the four texts fill the remaining fields.
   */
  public IllustActionBarBinding(final LinearLayout rootView, final ImageButton firstButton,
      final ImageButton secondButton, final TextView firstText, final TextView secondText,
      final TextView thirdText, final EditText editText, final TextView fourthText) {
    this.layoutKind = 3;
    this.rootView = rootView;
    this.fabDownload = firstButton;
    this.fabDownloadProgress = secondButton;
    this.fabBookmark = firstText;
    this.fabComment = secondText;
    this.fabCommentDivider = thirdText;
    this.fabDownloadContainer = editText;
    this.fabDivider = fourthText;
  }

  /**
   * Kind 6 is the only constructor whose parameter names match the fields one to one, and it is
   * the one bind builds.
   */
  public IllustActionBarBinding(final LinearLayout rootView, final ImageView fabBookmark,
      final ImageView fabComment, final View fabCommentDivider,
      final View fabDivider, final ImageView fabDownload,
      final FrameLayout fabDownloadContainer,
      final SeamlessCircularProgressIndicator fabDownloadProgress) {
    this.layoutKind = 6;
    this.rootView = rootView;
    this.fabBookmark = fabBookmark;
    this.fabComment = fabComment;
    this.fabCommentDivider = fabCommentDivider;
    this.fabDivider = fabDivider;
    this.fabDownload = fabDownload;
    this.fabDownloadContainer = fabDownloadContainer;
    this.fabDownloadProgress = fabDownloadProgress;
  }

  /**
   * Kind 2: fabDownloadProgress holds a nested LinearLayout, not a progress view.
   */
  public IllustActionBarBinding(final LinearLayout rootView, final ImageView firstImage,
      final ImageView secondImage, final ImageView thirdImage, final TextView firstText,
      final TextView secondText, final LinearLayout innerLayout, final TextView thirdText) {
    this.layoutKind = 2;
    this.rootView = rootView;
    this.fabDivider = firstImage;
    this.fabDownload = secondImage;
    this.fabDownloadContainer = thirdImage;
    this.fabBookmark = firstText;
    this.fabComment = secondText;
    this.fabDownloadProgress = innerLayout;
    this.fabCommentDivider = thirdText;
  }

  /**
   * Kind 1: the SeekBar lands in fabDownloadProgress, and the four images fill fabCommentDivider,
   * fabDivider, fabDownload and fabDownloadContainer in that order.
   */
  public IllustActionBarBinding(final LinearLayout rootView, final ImageView firstImage,
      final ImageView secondImage, final ImageView thirdImage, final ImageView fourthImage,
      final TextView firstText, final SeekBar seekBar, final TextView secondText) {
    this.layoutKind = 1;
    this.rootView = rootView;
    this.fabCommentDivider = firstImage;
    this.fabDivider = secondImage;
    this.fabDownload = thirdImage;
    this.fabDownloadContainer = fourthImage;
    this.fabBookmark = firstText;
    this.fabDownloadProgress = seekBar;
    this.fabComment = secondText;
  }

  /**
   * Kind 5: the hue slider is stored in fabDivider and the saturation-value view in
   * fabDownloadProgress.
   */
  public IllustActionBarBinding(final LinearLayout rootView, final TextView firstText,
      final TextView secondText, final EditText editText, final HueSliderView hueSlider,
      final FrameLayout frame, final TextView thirdText, final SaturationValueView saturationValue) {
    this.layoutKind = 5;
    this.rootView = rootView;
    this.fabBookmark = firstText;
    this.fabComment = secondText;
    this.fabDownloadContainer = editText;
    this.fabDivider = hueSlider;
    this.fabDownload = frame;
    this.fabCommentDivider = thirdText;
    this.fabDownloadProgress = saturationValue;
  }

  /**
   * Kind 0: the two EditTexts go to fabDownloadContainer and fabDownloadProgress.
   */
  public IllustActionBarBinding(final LinearLayout rootView, final TextView firstText,
      final TextView secondText, final EditText firstEdit, final TextView thirdText,
      final EditText secondEdit, final TextView fourthText, final TextView fifthText) {
    this.layoutKind = 0;
    this.rootView = rootView;
    this.fabBookmark = firstText;
    this.fabComment = secondText;
    this.fabDownloadContainer = firstEdit;
    this.fabCommentDivider = thirdText;
    this.fabDownloadProgress = secondEdit;
    this.fabDivider = fourthText;
    this.fabDownload = fifthText;
  }

  /**
   * Kind 4: the three MaterialButtons fill fabComment, fabCommentDivider and fabDivider, the input
   * layout goes to fabDownloadProgress and its edit text to fabDownloadContainer.
   */
  public IllustActionBarBinding(final LinearLayout rootView, final MaterialButton firstButton,
      final MaterialButton secondButton, final MaterialButton thirdButton, final TextView titleText,
      final FlexboxLayout flexbox, final TextInputEditText inputEdit, final TextInputLayout inputLayout) {
    this.layoutKind = 4;
    this.rootView = rootView;
    this.fabComment = firstButton;
    this.fabCommentDivider = secondButton;
    this.fabDivider = thirdButton;
    this.fabBookmark = titleText;
    this.fabDownload = flexbox;
    this.fabDownloadContainer = inputEdit;
    this.fabDownloadProgress = inputLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * The cast to LinearLayout runs before any lookup, so a root of another type throws
   * ClassCastException instead of the missing-view error.
   */
  public static IllustActionBarBinding bind(final View rootView) {
    LinearLayout rootLayout = (LinearLayout) rootView;
    int id;
    // Each step sets id before its lookup, so when a null result breaks out of this block, id
    // still names the view that was missing; the first missing view ends the search.
    missingId: {
      id = R.id.fab_bookmark;
      // Each lookup result is cast to the type the kind-6 constructor expects, so a view with the
      // right id but the wrong class fails here with ClassCastException.
      ImageView fabBookmark = (ImageView) lf.t1_2.n(rootView, R.id.fab_bookmark);
      if (fabBookmark == null) {
        break missingId;
      }
      id = R.id.fab_comment;
      ImageView fabComment = (ImageView) lf.t1_2.n(rootView, R.id.fab_comment);
      if (fabComment == null) {
        break missingId;
      }
      id = R.id.fab_comment_divider;
      View fabCommentDivider = lf.t1_2.n(rootView, R.id.fab_comment_divider);
      if (fabCommentDivider == null) {
        break missingId;
      }
      id = R.id.fab_divider;
      View fabDivider = lf.t1_2.n(rootView, R.id.fab_divider);
      if (fabDivider == null) {
        break missingId;
      }
      id = R.id.fab_download;
      ImageView fabDownload = (ImageView) lf.t1_2.n(rootView, R.id.fab_download);
      if (fabDownload == null) {
        break missingId;
      }
      id = R.id.fab_download_container;
      FrameLayout fabDownloadContainer = (FrameLayout) lf.t1_2.n(rootView, R.id.fab_download_container);
      if (fabDownloadContainer == null) {
        break missingId;
      }
      id = R.id.fab_download_progress;
      SeamlessCircularProgressIndicator fabDownloadProgress = (SeamlessCircularProgressIndicator) lf.t1_2.n(rootView, R.id.fab_download_progress);
      if (fabDownloadProgress == null) {
        break missingId;
      }
      return new IllustActionBarBinding(rootLayout, fabBookmark, fabComment, fabCommentDivider, fabDivider, fabDownload, fabDownloadContainer, fabDownloadProgress);
    }
    // getResourceName returns the id's full name, qualified by package and type, and that name
    // becomes the tail of the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

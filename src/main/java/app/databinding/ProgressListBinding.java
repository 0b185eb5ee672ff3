/*
 * Abstract holder for a list screen's toolbar, SwipeRefreshLayout, progress bar and its rows of
 * labels. The constructor passes the root and component up to c1.i and stores thirteen views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ProgressListBinding extends c1.i {
  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout contentRow;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order differs from field declaration order, so subclasses must pass views by
   * position in this list. For example, progressBar is the fifth view argument, right after
   * countText.
   */
  public ProgressListBinding(c1.c_2 _bindingComponent, View _root,
      TextView titleText, TextView subtitleText, LinearLayout headerRow, TextView countText,
      ProgressBar progressBar, LinearLayout contentRow, TextView messageText,
      SwipeRefreshLayout refreshLayout, Toolbar toolbar, LinearLayout footerRow, TextView leftText,
      TextView rightText, LinearLayout actionRow) {
    super(0, _root, _bindingComponent);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerRow = headerRow;
    this.countText = countText;
    this.progressBar = progressBar;
    this.contentRow = contentRow;
    this.messageText = messageText;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.footerRow = footerRow;
    this.leftText = leftText;
    this.rightText = rightText;
    this.actionRow = actionRow;
  }
}

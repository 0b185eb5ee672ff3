/*
 * Abstract holder for seventeen views of a detail screen: an avatar, a badge frame and icon, title
 * and subtitle texts, a search field, a RecyclerView, header, empty and footer layouts with their
 * texts, and four TagFlowLayouts. A subclass supplies the views. The constructor stores each one
 * in a final field and forwards the binding component and root to the superclass with a leading 0.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class BaseDetailBinding extends c1.i {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final FrameLayout badgeFrame;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TagFlowLayout firstTagFlow;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TagFlowLayout tagFlow1;

  @NonNull
  public final TagFlowLayout tagFlow2;

  @NonNull
  public final TagFlowLayout tagFlow3;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * The parameters come in a different order from the fields: the root layout is first and the
   * footer text is last. A subclass must therefore follow this signature's order, not the field
   * order. Each argument is stored unchanged, and nothing here checks the NonNull markers on the
   * fields.
   */
  public BaseDetailBinding(c1.c_2 _bindingComponent, View _root, RelativeLayout rootLayout,
      ImageView avatarView, TextView titleView, TextView subtitleView, FrameLayout badgeFrame,
      ImageView badgeIcon, RecyclerView recyclerView, LinearLayout headerLayout,
      TagFlowLayout firstTagFlow, EditText searchInput, TextView emptyText, LinearLayout emptyLayout,
      TagFlowLayout tagFlow1, TagFlowLayout tagFlow2, LinearLayout footerLayout,
      TagFlowLayout tagFlow3, TextView footerText) {
    super(0, _root, _bindingComponent);
    this.avatarView = avatarView;
    this.badgeFrame = badgeFrame;
    this.badgeIcon = badgeIcon;
    this.searchInput = searchInput;
    this.emptyLayout = emptyLayout;
    this.firstTagFlow = firstTagFlow;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.tagFlow1 = tagFlow1;
    this.tagFlow2 = tagFlow2;
    this.tagFlow3 = tagFlow3;
    this.emptyText = emptyText;
    this.footerText = footerText;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}

/*
 * Inflates the post cell layout and gathers its views into one binding. inflate resolves fifteen
 * ids in a fixed order inside a labeled block, and the first null result jumps out. The code after
 * the block turns the last id tried into its resource name and throws NullPointerException. When
 * every id resolves, the inflated root, cast to LinearLayout, fills both rootView and postLayout
 * next to the stored child views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ceui.pixiv.pshaft.R;

import com.google.android.flexbox.FlexboxLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PlazaPostCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final LinearLayout postLayout;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final LinearLayout illustGrid;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final TextView postTime;

  @NonNull
  public final FlexboxLayout userRefsRow;

  /**
   * Takes views that are already found and stores each argument in its field as given, with no
   * checks.
   */
  public PlazaPostCellBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar,
      @NonNull TextView bodyText, @NonNull LinearLayout postLayout, @NonNull TextView commentCount,
      @NonNull TextView displayName, @NonNull LinearLayout illustGrid,
      @NonNull TextView likeCount, @NonNull ImageView likeIcon,
      @NonNull ImageButton moreButton, @NonNull TextView postTime,
      @NonNull FlexboxLayout userRefsRow) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bodyText = bodyText;
    this.postLayout = postLayout;
    this.commentCount = commentCount;
    this.displayName = displayName;
    this.illustGrid = illustGrid;
    this.likeCount = likeCount;
    this.likeIcon = likeIcon;
    this.moreButton = moreButton;
    this.postTime = postTime;
    this.userRefsRow = userRefsRow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlazaPostCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false the view is not added to parent. A non-null parent only supplies
    // layout parameters, and a null parent is allowed.
    View root = inflater.inflate(R.layout.cell_plaza_post, parent, false);
    // Always holds the id of the lookup in progress, which is why it is assigned before each call
    // rather than inline. After a break it names the view that was not found.
    int id;
    missingId: {
      // Every id in this chain is required. A layout missing any one of them, action_row included,
      // makes the whole inflate fail.
      id = R.id.action_row;
      LinearLayout actionRow = (LinearLayout) lf.t1_2.n(root, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) lf.t1_2.n(root, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.body_text;
      TextView bodyText = (TextView) lf.t1_2.n(root, id);
      if (bodyText == null) {
        break missingId;
      }

      // The inflated root itself is cast here, with no lookup. A layout whose top-level view is
      // not a LinearLayout throws ClassCastException.
      LinearLayout postLayout = (LinearLayout) root;

      id = R.id.comment_chip;
      LinearLayout commentChip = (LinearLayout) lf.t1_2.n(root, id);
      if (commentChip == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = (TextView) lf.t1_2.n(root, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = (TextView) lf.t1_2.n(root, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = (ConstraintLayout) lf.t1_2.n(root, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.illust_grid;
      LinearLayout illustGrid = (LinearLayout) lf.t1_2.n(root, id);
      if (illustGrid == null) {
        break missingId;
      }

      id = R.id.like_chip;
      LinearLayout likeChip = (LinearLayout) lf.t1_2.n(root, id);
      if (likeChip == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = (TextView) lf.t1_2.n(root, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = (ImageView) lf.t1_2.n(root, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.more_btn;
      ImageButton moreButton = (ImageButton) lf.t1_2.n(root, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.post_time;
      TextView postTime = (TextView) lf.t1_2.n(root, id);
      if (postTime == null) {
        break missingId;
      }

      id = R.id.user_refs_row;
      FlexboxLayout userRefsRow = (FlexboxLayout) lf.t1_2.n(root, id);
      if (userRefsRow == null) {
        break missingId;
      }

      id = R.id.verified_mark;
      ImageView verifiedMark = (ImageView) lf.t1_2.n(root, id);
      if (verifiedMark == null) {
        break missingId;
      }

      // postLayout appears twice because the same root view fills both the rootView and postLayout
      // slots.
      return new PlazaPostCellBinding(postLayout, avatar, bodyText, postLayout, commentCount,
          displayName, illustGrid, likeCount, likeIcon, moreButton, postTime, userRefsRow);
    }
    // Reached only through a break. For example, if like_count is absent, every earlier lookup
    // succeeded and id still holds R.id.like_count, so the message ends with that id's resource
    // name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns a 44-slot view array into a binding for a detail layout and tracks which parts need
 * refreshing. The public constructor passes the count and the sViewsWithIds map to f0; the private
 * one casts each slot, passes the views to ArticleDetailBinding, clears two tags, binds the
 * included layout, stores itself on root and calls d0. mDirtyFlags, guarded by this object's
 * monitor, is set by d0 (0x2) and g0 (0x1), tested by b0 and cleared by Y.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import ceui.lisa.view.EnhanceShaderOverlayView;
import ceui.pixiv.ui.synonym.SynonymMatchView;
import ceui.pixiv.widget.SpoilerBlurView;
import ceui.pixiv.widgets.ProgressTextButton;
import ceui.pixiv.witstudio.widget.WitAlphaImageButton;
import ceui.pixiv.witstudio.widget.WitRoundButton;
import ceui.pixiv.witstudio.widget.WitRoundLinearLayout;
import ceui.pixiv.witstudio.widget.WitRoundRelativeLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public final class IllustDetailBinding extends ArticleDetailBinding {
  /**
   * Pairs 41 view ids with slots 3 to 43. Slots 0, 1 and 2 have no entry here, yet the constructor
   * reads them as a FrameLayout, a RelativeLayout and an optional included view.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.content_frame, 3);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.refreshLayout, 4);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.recyclerView, 5);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.enhance_overlay, 6);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.helper_view, 7);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.core_linear, 8);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.bottom_bar, 9);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.title, 10);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.rela_illust_brief, 11);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.user_head, 12);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.user_name, 13);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.post_time, 14);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.follow_layout, 15);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.follow, 16);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.unfollow, 17);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.view_divider, 18);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.second_linear, 19);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.left_rela, 20);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.total_view, 21);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.illust_like, 22);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.right_rela, 23);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.total_like, 24);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.illust_tag, 25);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.synonym_match, 26);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.description, 27);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.illust_id, 28);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.user_id, 29);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.illust_size, 30);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.post_like, 31);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.bottom_linear, 32);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.comment, 33);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.related, 34);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.download, 35);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.bottom_place_holder, 36);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.toolbar, 37);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.page_progress_pill, 38);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.abandoned_frame, 39);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.abandoned_spoiler, 40);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.cancel_mute_illust, 41);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.cancel_mute_user, 42);
    sViewsWithIds.put(ceui.pixiv.pshaft.R.id.leave, 43);
  }

  /**
   * Starts with every bit set; the d0 call at the end of the constructor overwrites it with 0x2.
   */
  public long mDirtyFlags = -1L;

  /**
   * 44 is the number of slots the private constructor reads, 0 through 43.
   */
  public IllustDetailBinding(View root) {
    this(root, f0(root, 44, null, sViewsWithIds));
  }

  /**
   * Each cast must match its slot's view class or ClassCastException is thrown before super runs;
   * a null slot passes through as null. Arguments follow ArticleDetailBinding's parameter order,
   * and many share a type, such as the TextViews from slots 10, 13, 14, 21 and 24, so a swap
   * compiles silently.
   */
  private IllustDetailBinding(View root, Object[] bindings) {
    super(null, root, (FrameLayout) bindings[39], (SpoilerBlurView) bindings[40], (LinearLayout) bindings[9], (View) bindings[36], (ProgressTextButton) bindings[41], (ProgressTextButton) bindings[42], (WitAlphaImageButton) bindings[33], (RelativeLayout) bindings[3], (WitRoundLinearLayout) bindings[8], (HtmlTextView) bindings[27], (WitRoundButton) bindings[35], (EnhanceShaderOverlayView) bindings[6], (ProgressTextButton) bindings[16], (View) bindings[7], (RelativeLayout) bindings[1], (TextView) bindings[28], (RelativeLayout) bindings[22], (TextView) bindings[30], (TagFlowLayout) bindings[25], (ProgressTextButton) bindings[43], (TextView) bindings[38], (FloatingActionButton) bindings[31], (TextView) bindings[14], (RecyclerView) bindings[5], (FrameLayout) bindings[4], (WitRoundRelativeLayout) bindings[11], (WitAlphaImageButton) bindings[34], (LinearLayout) bindings[19], (SynonymMatchView) bindings[26], (TextView) bindings[10], (Toolbar) bindings[37], (TextView) bindings[24], (TextView) bindings[21], (ProgressTextButton) bindings[17], (CircleImageView) bindings[12], (TextView) bindings[29], (TextView) bindings[13], (View) bindings[18]);
    // These views have no field of their own; the casts still check their types.
    LinearLayout bottomLinear = (LinearLayout) bindings[32];
    FrameLayout followLayout = (FrameLayout) bindings[15];
    WitRoundRelativeLayout leftRela = (WitRoundRelativeLayout) bindings[20];
    WitRoundRelativeLayout rightRela = (WitRoundRelativeLayout) bindings[23];
    // Clears the plain tag of headerLayout and of the slot 0 FrameLayout; the keyed tag set on
    // root below is stored apart from these.
    headerLayout.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    // Slot 2 may be null; IncludedLayoutBinding.bind is called with that view only when one is
    // there.
    Object included = bindings[2];
    if (included != null) {
        IncludedLayoutBinding.bind((View) included);
    }
    // Lets code holding only the root view get this binding back with getTag(R.id.dataBinding).
    root.setTag(ceui.pixiv.pshaft.R.id.dataBinding, this);
    d0();
  }

  /**
   * Assigns rather than ORs, so a pending 0x1 bit from g0 is dropped and only 0x2 remains. i0 runs
   * after the synchronized block, without this object's monitor held.
   */
  @Override
  public final void d0() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    i0();
  }

  /**
   * True for any set bit, for example 0x2 after d0 or 0x3 after d0 then g0(0, data); false only
   * once Y has cleared everything.
   */
  @Override
  public final boolean b0() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void Y() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  /**
   * Any id other than 0 returns false and leaves the flags alone. Trace: from 0x2, g0(0, data)
   * yields 0x3 and true; g0(1, data) keeps 0x3 and returns false.
   */
  @Override
  public final boolean g0(int localFieldId, Object object) {
    // object must be an androidx.lifecycle.LiveData for every field id, or this cast throws
    // ClassCastException.
    androidx.lifecycle.LiveData observed = (androidx.lifecycle.LiveData) object;
    // A change of local field 0 marks its flag dirty.
    if (localFieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
            return true;
        }
    }
    return false;
  }

}

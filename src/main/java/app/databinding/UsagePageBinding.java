/*
 * Binding for a usage page: a toolbar, swipe refresh, and a scroll area with usage, translate and
 * plan sections and their row containers. It also holds a claim entry, a loading bar, and an error
 * state with text and an action. Fifteen ids fill slots 1 to 15 of a sixteen-slot array, and slot
 * 0 is a LinearLayout. ProgressListBinding receives the views, and Y only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import ceui.pixiv.pshaft.R;

public final class UsagePageBinding extends ProgressListBinding {

  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    VIEWS_WITH_IDS.put(R.id.toolbar, 1);
    VIEWS_WITH_IDS.put(R.id.swipe_refresh, 2);
    // The superclass takes thirteen views. Slot 3 (content_scroll) and slot 4
    // (usage_section_title) are the two not passed to it.
    VIEWS_WITH_IDS.put(R.id.content_scroll, 3);
    VIEWS_WITH_IDS.put(R.id.usage_section_title, 4);
    VIEWS_WITH_IDS.put(R.id.usage_plan_label, 5);
    VIEWS_WITH_IDS.put(R.id.usage_rows, 6);
    VIEWS_WITH_IDS.put(R.id.translate_section_title, 7);
    VIEWS_WITH_IDS.put(R.id.translate_rows, 8);
    VIEWS_WITH_IDS.put(R.id.plans_section_title, 9);
    VIEWS_WITH_IDS.put(R.id.plan_rows, 10);
    VIEWS_WITH_IDS.put(R.id.claim_entry, 11);
    VIEWS_WITH_IDS.put(R.id.loading, 12);
    VIEWS_WITH_IDS.put(R.id.error_state, 13);
    VIEWS_WITH_IDS.put(R.id.error_text, 14);
    VIEWS_WITH_IDS.put(R.id.error_action, 15);
  }

  public UsagePageBinding(View root) {
    this(root, c1.i.f0(root, 16, null, VIEWS_WITH_IDS));
  }
  private UsagePageBinding(View root, Object[] bindings) {
    // The arguments follow the superclass order, beginning with the claim entry (slot 11) and the
    // error action (15) and ending with the usage rows (6).
    super(null, root
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[15]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ProgressBar) bindings[12]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // d0 runs last in the constructor, after every view is stored and the root is tagged, so the
    // binding is marked dirty only once it is fully set up.
    d0();
  }

  @Override
  public final void d0() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    i0();
  }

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
  public final boolean g0(int variableId, Object variable)  {
    boolean variableSet = false;
      return variableSet;
  }

  @Override
  public final void Y() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}

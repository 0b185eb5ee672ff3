/*
 * Fills a pinned-item row from a PinnedItem: up to three illust images, a card layout, a title and
 * a type text. The constructor clears the views' tags, registers itself under dataBinding and
 * calls d0, which sets a bit that the next Y pass acts on. Y copies and clears the dirty flags
 * under the lock, reads mViewModel and derives the visibilities and texts. It then writes all of
 * them to the views in one block.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import ceui.pixiv.pshaft.R;

/**
 * Binding for the pinned item layout. Views are filled from mViewModel in Y; nothing is written to
 * them before that pass.
 */
public final class PinnedItemBinding extends RoundImageCardBinding {

  /**
   * Only the delete button is looked up by id here, into slot 7 of an eight-slot array. Slots 0 to
   * 6 hold the views whose tags the constructor clears.
   */
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    VIEWS_WITH_IDS.put(R.id.delete_pin, 7);
  }

  public PinnedItemBinding(View root) {
    this(root, c1.i.f0(root, 8, null, VIEWS_WITH_IDS));
  }
  private PinnedItemBinding(View root, Object[] bindings) {
    super(null, root
        , (android.widget.ImageView) bindings[7]
        , (net.csdn.roundview.RoundImageView) bindings[4]
        , (net.csdn.roundview.RoundImageView) bindings[5]
        , (net.csdn.roundview.RoundImageView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.cardImage0.setTag(null);
    this.cardImage1.setTag(null);
    this.cardImage2.setTag(null);
    this.cardLayout.setTag(null);
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    this.typeText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    d0();
  }

  @Override
  public final void d0() {
    synchronized(this) {
      // Bit 0x2 falls inside the 0x3 mask that Y tests, so calling d0 makes the following pass
      // rebind every view.
      mDirtyFlags = 0x2L;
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the field inside the lock keeps a concurrent d0 from being lost. A d0
      // that runs during this pass sets bits for the next pass instead.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelTitleTextSubtitle = null;
    java.lang.String viewModelTitleTextTitle = null;
    boolean viewModelTitleTextSubtitleNotNull = false;
    app.network.response.Illust viewModelBadge = null;
    boolean viewModelCardVisible = false;
    app.network.response.Illust viewModelCover = null;
    boolean viewModelTitleVisible = false;
    app.network.response.Illust viewModelThumbnail = null;
    int viewModelCardVisibleViewVISIBLEViewGONE = 0;
    java.lang.String viewModelTitleTextSubtitleOrTitle = null;
    boolean viewModelCoverNotNull = false;
    boolean viewModelThumbnailNotNull = false;
    ceui.pixiv.ui.pinned.PinnedItem viewModel = mViewModel;
    int viewModelTitleVisibleViewVISIBLEViewGONE = 0;
    label.LabelText viewModelTitleText = null;
    boolean viewModelBadgeNotNull = false;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null view model every value keeps its default: no images, the card and the title
        // set to GONE, and both texts null.
        if (viewModel != null) {
          viewModelBadge = viewModel.badge;
          viewModelTitleText = viewModel.titleText;
          viewModelThumbnail = viewModel.thumbnail;
          viewModelCardVisible = viewModel.cardVisible;
          viewModelTitleVisible = viewModel.titleVisible;
          viewModelCover = viewModel.cover;
        }

        // record which branch of each conditional was taken
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModelCardVisible) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModelTitleVisible) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
        }

        viewModelBadgeNotNull = (viewModelBadge) != (null);
        viewModelCoverNotNull = (viewModelCover) != (null);
        viewModelThumbnailNotNull = (viewModelThumbnail) != (null);
        // For example, cardVisible true gives View.VISIBLE, while false gives View.GONE, so the
        // hidden card takes no space in the layout.
        viewModelCardVisibleViewVISIBLEViewGONE = ((viewModelCardVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        viewModelTitleVisibleViewVISIBLEViewGONE = ((viewModelTitleVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        // A null titleText leaves both title and subtitle null, so the type text also receives
        // null.
        if (viewModelTitleText != null) {
          viewModelTitleTextTitle = viewModelTitleText.getTitle();
          viewModelTitleTextSubtitle = viewModelTitleText.getSubtitle();
        }

        viewModelTitleTextSubtitleNotNull = (viewModelTitleTextSubtitle) != (null);
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModelTitleTextSubtitleNotNull) {
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // the subtitle is shown when present, otherwise the title
        viewModelTitleTextSubtitleOrTitle = ((viewModelTitleTextSubtitleNotNull) ? (viewModelTitleTextSubtitle) : (viewModelTitleTextTitle));
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Each image gets its Illust along with a boolean that is true only when that Illust is
        // non-null. With the cover null and the thumbnail set, image 0 gets false and image 1 gets
        // true.
        adapters.BindingAdapters.setIllust(this.cardImage0, viewModelCover);
        app.feedback.ViewBindingUtils.setVisible(this.cardImage0, viewModelCoverNotNull);
        adapters.BindingAdapters.setIllust(this.cardImage1, viewModelThumbnail);
        app.feedback.ViewBindingUtils.setVisible(this.cardImage1, viewModelThumbnailNotNull);
        adapters.BindingAdapters.setIllust(this.cardImage2, viewModelBadge);
        app.feedback.ViewBindingUtils.setVisible(this.cardImage2, viewModelBadgeNotNull);
        this.cardLayout.setVisibility(viewModelCardVisibleViewVISIBLEViewGONE);
        // The title text always gets the plain title. With a null subtitle, the title text and the
        // type text show the same string: a title of "Ranking" with no subtitle puts "Ranking" in
        // both.
        flow.FlowUtils.setText(this.titleText, viewModelTitleTextTitle);
        this.titleText.setVisibility(viewModelTitleVisibleViewVISIBLEViewGONE);
        flow.FlowUtils.setText(this.typeText, viewModelTitleTextSubtitleOrTitle);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}

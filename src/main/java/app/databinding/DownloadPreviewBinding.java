/*
 * Holds final references to the views of an image download preview: a zoomable image, a progress
 * indicator, a download button, an empty-state frame with its action button, and a
 * manual-selection overlay with its selection box and cancel text. Subclasses resolve the views
 * and pass them in, and the constructor forwards the component and root upward before storing each
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ceui.lisa.view.SeamlessCircularProgressIndicator;
import ceui.pixiv.ui.translate.SelectionBoxView;
import ceui.pixiv.widgets.ProgressTextButton;

import com.github.drarilio.zoomimage.SketchZoomImageView;

public abstract class DownloadPreviewBinding extends c1.i {
  public final ProgressTextButton downloadButton;

  public final Button emptyActionButton;

  public final LinearLayout emptyFrame;

  public final SketchZoomImageView image;

  public final TextView manualSelectionCancel;

  public final FrameLayout manualSelectionOverlay;

  public final SeamlessCircularProgressIndicator progressCircular;

  public final SelectionBoxView selectionBoxView;

  public DownloadPreviewBinding(c1.c_2 bindingComponent, View root,
      ProgressTextButton downloadButton, Button emptyActionButton, LinearLayout emptyFrame,
      SketchZoomImageView image, TextView manualSelectionCancel,
      FrameLayout manualSelectionOverlay, SeamlessCircularProgressIndicator progressCircular,
      SelectionBoxView selectionBoxView) {
    // Fields are assigned after this call, so they are still null while the superclass constructor
    // runs.
    super(0, root, bindingComponent);
    this.downloadButton = downloadButton;
    this.emptyActionButton = emptyActionButton;
    this.emptyFrame = emptyFrame;
    this.image = image;
    this.manualSelectionCancel = manualSelectionCancel;
    this.manualSelectionOverlay = manualSelectionOverlay;
    this.progressCircular = progressCircular;
    this.selectionBoxView = selectionBoxView;
  }
}

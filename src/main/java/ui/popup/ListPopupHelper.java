/*
 * Holds layout settings for a list popup. These are a palette built from the theme's primary color
 * and night mode, an elevation taken from that palette, one column, an 8dp vertical margin and a
 * 20dp horizontal margin converted to pixels, and screen clipping on. The list view, popup window
 * and sizes start unset.
 */
package ui.popup;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.ListView;
import android.widget.PopupWindow;

import ceui.pixiv.pshaft.R;

import theme.ArtworkPalette;
import app.dialog.DialogUtils;

public final class ListPopupHelper {
   public final ArtworkPalette background;
   public final int elevation;
   public boolean clipToScreen;
   public ListView listView;
   public int popupHeight;
   public int popupWidth;
   public PopupWindow popupWindow;
   public final int horizontalMargin;
   public int verticalMargin;
   public int columns;

   public ListPopupHelper(Context context) {
      TypedValue value = new TypedValue();
      Resources.Theme theme = context.getTheme();
      // Passing true follows attribute references, so value.data holds the resolved color and not
      // a reference.
      theme.resolveAttribute(R.attr.colorPrimary, value, true);
      int primaryColor = value.data;
      // night mode bits of the current configuration
      boolean nightMode = (context.getResources().getConfiguration().uiMode & 0x30) == 32;
      ArtworkPalette palette = new ArtworkPalette(primaryColor, nightMode);
      this.background = palette;
      this.columns = 1;
      this.verticalMargin = DialogUtils.dpToPx(context, 8);
      this.clipToScreen = true;
      this.horizontalMargin = DialogUtils.dpToPx(context, 20);
      // Reads the elevation once from the finished palette; later changes to the palette do not
      // update this final field.
      this.elevation = this.background.elevation;
   }
}

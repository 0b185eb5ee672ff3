/*
 * An item click handler for a popup list. It reports the clicked item's position and text to the
 * listener, then dismisses the popup held in slot 0 of the array when both the helper and its
 * window exist. Slot 0 is read at click time, so a helper stored there after construction is still
 * found.
 */
package ui.popup;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import java.util.List;

public final class PopupItemClickListener implements AdapterView.OnItemClickListener {
   public final ItemPickListener listener;
   public final List items;
   public final ListPopupHelper[] popups;

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      // The items must be CharSequence values in the same order as the adapter, or the cast below
      // throws.
      Object item = this.items.get(position);
      // The listener runs before dismissal, so the popup is still showing while it handles the
      // pick.
      this.listener.onItemPicked(position, (CharSequence)item);
      ListPopupHelper helper = this.popups[0];
      if (helper != null) {
         PopupWindow window = helper.popupWindow;
         if (window != null) {
            window.dismiss();
         }
      }

   }

   public PopupItemClickListener(ItemPickListener listener, List items, ListPopupHelper[] popups) {
      this.listener = listener;
      this.items = items;
      this.popups = popups;
   }
}

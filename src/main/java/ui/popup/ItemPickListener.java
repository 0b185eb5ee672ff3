/*
 * A callback that receives a picked item's position and its text.
 */
package ui.popup;

public interface ItemPickListener {
   void onItemPicked(int position, CharSequence text);
}

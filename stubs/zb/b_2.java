// Stand-in for the zoom image library's OnViewTapListener (the library is not served), with its
// method under the shipped build's name v.
package zb;

import android.view.View;

/** Told of a single tap on a zoom view. */
public interface b_2 {

    /** offset is the tap point in the view, packed as float bits: x high, y low. */
    void v(View view, long offset);
}

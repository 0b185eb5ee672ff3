// Stand-in for the zoom view library's tile-bounds drawing helper (the library is not served here).
package dc;

import android.view.View;

/** The helper that outlines the tiles of a zoomed image; here only the view it belongs to. */
public final class g_2 {
    /** The zoom image view. */
    public final View b;

    public g_2(View view) {
        this.b = view;
    }
}

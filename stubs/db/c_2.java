// Plain stand-in for a posted step of the zoom image library (library internals that only a
// shipped build holds; the zoom library is a stand-in here, see app.task.SketchImageView): it
// redraws the zoom view.
package db;

import android.view.View;

public final class c_2 {
    private c_2() {
    }

    public static void a(View zoomView) {
        zoomView.invalidate();
    }
}

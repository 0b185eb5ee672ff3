// Stand-in for the draggable layout whose settle animation gallery.AnimatorEndListener (kind 2)
// ends: a cancelled settle puts the dragged view back where it was, a finished one resets the
// layout. The library it comes from is not identified.
package drag;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class DragLayout extends FrameLayout {
    /** The child being dragged, null when none is. */
    public View dragView;

    public DragLayout(Context context) {
        super(context);
    }

    /** Puts [view] back at rest in place. */
    public void settleTo(View view) {
        if (view != null) {
            view.setTranslationX(0f);
            view.setTranslationY(0f);
        }
    }

    /** Ends the drag. */
    public void reset() {
        dragView = null;
    }
}

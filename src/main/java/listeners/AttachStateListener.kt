package listeners

import android.view.View
import android.view.ViewTreeObserver

/** Keeps a global-layout [listener] on a view's tree while the view is attached ([kind] 6). */
class AttachStateListener(val kind: Int, val listener: ViewTreeObserver.OnGlobalLayoutListener) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        v.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    override fun onViewDetachedFromWindow(v: View) {
        v.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}

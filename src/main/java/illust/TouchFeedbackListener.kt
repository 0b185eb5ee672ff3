package illust

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Touch feedback by [kind]; kind 0 shrinks the view a little while pressed. It never consumes the touch. */
class TouchFeedbackListener(private val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (kind == 0) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.96f).scaleY(0.96f).setDuration(80L).start()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    v.animate().scaleX(1f).scaleY(1f).setDuration(120L).start()
            }
        }
        return false
    }
}

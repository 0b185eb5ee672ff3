/*
 * Reapplies a ClickListenerBinder's click and long-click listeners whenever an image request
 * succeeds, is cancelled or fails, and does nothing when one starts. The binder is held only
 * weakly; once it is collected, every callback is skipped.
 */
package app.zoom

import imaging.ImageListener as ActionOutbox
import app.request.GenderSelectListener
import kotlin.Throwable as LoadError
import imaging.ImageRequest as LoadRequest
import android.graphics.drawable.Drawable as LoadSuccess
import java.lang.ref.WeakReference

class WeakRequestListener(
    val target: WeakReference<ClickListenerBinder>,
) : ActionOutbox,
    GenderSelectListener {

    override fun onStart(request: LoadRequest) = Unit

    override fun onSuccess(request: LoadRequest, imageResult: LoadSuccess) {
        target.get()?.apply {
            applyClickListener()
            applyLongClickListener()
        }
    }

    override fun onCancel(request: LoadRequest) {
        target.get()?.apply {
            applyClickListener()
            applyLongClickListener()
        }
    }

    override fun onError(request: LoadRequest, errorResult: LoadError) {
        target.get()?.apply {
            applyClickListener()
            applyLongClickListener()
        }
    }
}

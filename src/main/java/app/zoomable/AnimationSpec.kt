package app.zoomable

import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator

/** How animated transform changes run: their length and easing. */
data class AnimationSpec(
    val durationMillis: Int = 300,
    val interpolator: Interpolator = DecelerateInterpolator(),
) {
    companion object {
        @JvmField
        val DEFAULT = AnimationSpec()
    }
}

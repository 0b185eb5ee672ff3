package transitions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.ImageView
import ceui.pixiv.ui.slideshow.SlideshowFragment

/**
 * The end of a slideshow crossfade: the image that faded out stops panning and is reset, the
 * incoming image's [pan] becomes the running one, and the next switch is scheduled.
 */
class CrossfadeEndListener(
    private val fragment: SlideshowFragment,
    private val outgoing: ImageView,
    private val pan: Animator,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.currentAnimation?.cancel()
        SlideshowFragment.resetTransform(outgoing)
        fragment.currentAnimation = pan
        if (fragment.crossfadeAnimator === animation) fragment.crossfadeAnimator = null
        if (fragment.isAdded && fragment.view != null) {
            fragment.updateProgress()
            fragment.scheduleNext()
            fragment.preloadNext()
        }
    }
}

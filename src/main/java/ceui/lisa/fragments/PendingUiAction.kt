package ceui.lisa.fragments

import android.view.View
import ceui.pixiv.ui.comments.CommentComposerView

/**
 * A UI step posted to run later, chosen by [kind]: kind 5 ends the fade of a comment composer's
 * ([target]) floating actions, hiding them unless a newer fade began since ([generation]).
 */
class PendingUiAction(private val generation: Int, private val kind: Int, private val target: Any?) : Runnable {

    override fun run() {
        when (kind) {
            5 -> {
                val composer = target as CommentComposerView
                val actions = composer.floatingActions
                if (composer.hideGeneration == generation && actions.alpha == 0f) {
                    actions.visibility = View.INVISIBLE
                }
            }
            else -> throw IllegalStateException("No action of kind $kind")
        }
    }
}

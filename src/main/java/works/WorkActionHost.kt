package works

import ceui.pixiv.widgets.ProgressImageButton

/** A fragment or activity that handles the action buttons of a work's row. */
interface WorkActionHost {
    /** Runs the action of [button] for the work [illustId]. */
    fun handleAction(button: ProgressImageButton, illustId: Long)
}

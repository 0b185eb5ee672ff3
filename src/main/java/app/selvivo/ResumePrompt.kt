package app.selvivo

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import ceui.pixiv.pshaft.R

/**
 * Asks on [activity] whether the [pendingCount] downloads left unfinished should go on; the
 * positive button hands over to [listener], the other one leaves them waiting in the queue.
 */
fun openTask(pendingCount: Int, activity: Activity, listener: ResumeListener) {
    if (activity.isFinishing || activity.isDestroyed) return
    AlertDialog.Builder(activity)
        .setTitle(R.string.queue_resume_title)
        .setMessage(activity.getString(R.string.queue_resume_message, pendingCount))
        .setPositiveButton(R.string.queue_resume_go) { _, _ -> listener.onResume() }
        .setNegativeButton(R.string.queue_resume_later, null)
        .show()
}

package download

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.selvivo.ResumeListener
import app.selvivo.openTask

/**
 * Asks once, over the first activity that comes to the front, whether the [pending] downloads
 * left unfinished are to be resumed; [resume] runs on yes. It unregisters itself when it asked.
 */
class ResumePromptCallbacks(
    private val application: Application,
    private val pending: Int,
    private val resume: () -> Unit,
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        if (activity.isFinishing) return
        application.unregisterActivityLifecycleCallbacks(this)
        openTask(pending, activity, ResumeListener { resume() })
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

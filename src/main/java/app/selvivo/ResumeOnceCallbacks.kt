package app.selvivo

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ResumeOnceCallbacks(
    val application:Application,
    val taskId:Int,
    val listener: ResumeListener
) : Application.ActivityLifecycleCallbacks {

    @Volatile
    var launched = false;

    override fun onActivityCreated(a: Activity, s: Bundle?) {}
    override fun onActivityStarted(a: Activity) {}
    override fun onActivityStopped(a: Activity) {}
    override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
    override fun onActivityPaused(a: Activity) {}
    override fun onActivityDestroyed(a: Activity) {}

    override fun onActivityResumed(a: Activity) {
        // Finishing or destroyed activities are skipped, and the callback stays registered for a
        // later resume.
        if (!launched && !a.isFinishing && !a.isDestroyed) {
            launched = true
            // Once unregistered, later resumes are no longer delivered; the flag still blocks any
            // repeat in the meantime.
            application.unregisterActivityLifecycleCallbacks(this)
            a.runOnUiThread { openTask(taskId, a, listener) }
        }
    }
}

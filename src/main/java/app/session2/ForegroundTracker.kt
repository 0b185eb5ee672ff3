/*
 * Forwards activity resume and pause events to sessionManagerImpl when it is set, calling G(1) on
 * resume and G(2) on pause. All other lifecycle callbacks do nothing. A resume that arrives while
 * sessionManagerImpl is null only sets sessionStarted.
 */
package app.session2

import android.app.Activity
import android.app.Application
import android.os.Bundle

object ForegroundTracker :
    Application.ActivityLifecycleCallbacks {
    @JvmField
    var sessionManagerImpl: q3.i? = null

    // Set when an activity resumes while no session manager is available yet.
    @JvmField
    var sessionStarted = false

    override fun onActivityCreated(
        activity: Activity,
        bundle: Bundle?,
    ) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        sessionManagerImpl?.run {
            G(1)
        } ?: run {
            sessionStarted = true
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // A pause with no manager set is dropped and leaves sessionStarted as it is.
        sessionManagerImpl?.G(2)
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) {}

    override fun onActivityDestroyed(activity: Activity) {}
}

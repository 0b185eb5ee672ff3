/*
 * Registers a lifecycle callback that hears only the given activity's events.
 */
package androidx.lifecycle

import android.app.Activity
import android.app.Application

object v0_2
{
    @JvmStatic
    fun a(activity: Activity, callback: Application.ActivityLifecycleCallbacks)
    {
        activity.registerActivityLifecycleCallbacks(callback)
    }
}

/*
 * Routes the app's activity lifecycle events to one of three kinds of handling, picked by an
 * integer mode given at construction. Mode 0 watches for a referrer link, posts screen, pause and
 * timer tasks to an AppContainer's trackers, and keeps that tracker's current activity and resumed
 * or paused flags under its lock. Mode 1 keeps Shaft's current activity and logs each step with
 * the activity's class name and identity hash. Any other mode keeps one ShaftActivityHelper per
 * banner-hosting activity in a weak map, from creation until destruction.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.internal.helpers.MultiTypeHolder
import app.ixvero.ShaftActivityHelper
import banner2.BannerHost
import ceui.lisa.activities.Shaft
import analytics.AnalyticsHolder
import java.util.Objects
import java.util.WeakHashMap

/**
 * Activity lifecycle callbacks whose behaviour depends on [mode]: 0 drives the
 * screen and session trackers of an [AppContainer], 1 records activity events for
 * [Shaft], any other value attaches a [ShaftActivityHelper] to banner hosts.
 */
class ActivityLifecycleHandler(private val mode: Int, private val target: Any) : Application.ActivityLifecycleCallbacks {

    /**
     * The no-argument form selects the banner mode with an empty map; since the map holds its keys
     * weakly, entries for activities that are collected without a destroy callback still go away.
     */
    constructor() : this(2, WeakHashMap<Activity, ShaftActivityHelper>())

    override fun onActivityCreated(activity: Activity, saved: Bundle?) {
        when (mode) {
            0 -> {
                val tracker = this.target as AppContainer
                try {
                    tracker.logger().trace.debug("onActivityCreated")
                    // Returning inside the try still runs the finally block, so the session
                    // tracker sees every creation even when there is no intent or no usable link.
                    val intent = activity.intent ?: return
                    var uri = intent.data
                    // When the launch data is missing or is an opaque URI, the referral URL extra
                    // is tried instead, and an empty or absent extra gives null.
                    if (uri == null || !uri.isHierarchical) {
                        val extras = intent.extras
                        uri = if (extras != null) {
                            val referrerUrl = extras.getString("com.android.vending.referral_url")
                            if (!TextUtils.isEmpty(referrerUrl)) Uri.parse(referrerUrl) else null
                        } else null
                    }
                    // Only hierarchical URIs go on, because getQueryParameter below needs one; for
                    // example a "mailto:" style URI stops here.
                    if (uri == null || !uri.isHierarchical) return
                    tracker.prepare()
                    // The source label is "gs" when ReferrerUtils recognises the intent and "auto"
                    // otherwise.
                    val source = if (ReferrerUtils.isGoogleReferral(intent)) "gs" else "auto"
                    val param = uri.getQueryParameter("referrer")
                    // A null saved state means a fresh creation rather than a re-creation after
                    // state was saved, so only the first open is flagged true.
                    val isFirstOpen = saved == null
                    tracker.dispatcher().post(ReferrerTask(this, isFirstOpen, uri, source, param))
                } catch (t: RuntimeException) {
                    tracker.logger().errorLog.error(t, "Throwable caught in onActivityCreated")
                } finally {
                    tracker.sessionTracker().onActivityCreated(activity, saved)
                }
            }
            1 -> {
                val shaft = this.target as Shaft
                shaft.currentActivity = activity
                if (activity.intent != null && activity.intent.extras != null) {
                    val extras = activity.intent.extras!!
                    for (key in extras.keySet()) {
                        Objects.toString(extras.get(key))
                    }
                }
                val logger = AnalyticsHolder.logger
                logger.tag("ActivityTracker")
                MultiTypeHolder.logVerbose()
                logger.tag("DEBUG-568")
                MultiTypeHolder.logNotice(
                    activity.javaClass.simpleName,
                    Integer.toHexString(System.identityHashCode(activity)),
                    saved != null,
                    Shaft.activityStackInfo()
                )
            }
            else -> {
                val registry = this.target as WeakHashMap<Activity, ShaftActivityHelper>
                // The activity must be both a BannerHost and a LifecycleOwner, and containsKey
                // keeps it to one helper per activity instance.
                if (activity is BannerHost && activity is LifecycleOwner && !registry.containsKey(activity)) {
                    val host = ShaftActivityHelper(activity, activity)
                    registry[activity] = host
                    // Observing with the activity as owner ties the observer to that activity, and
                    // onActivityDestroyed removes it explicitly as well.
                    host.settings.lifecycle.observe(activity, host.lifecycleObserver)
                }
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        when (mode) {
            0 -> {
                val timer = (this.target as AppContainer).timeTracker()
                // The final argument is 1 on resume and 0 in onActivityPaused, so the timer gets
                // matching start and stop events stamped with elapsed real time.
                timer.dispatcher().post(TimerStateTask(timer, SystemClock.elapsedRealtime(), 1))
                val session = (this.target as AppContainer).sessionTracker()
                synchronized(session.lock) {
                    session.resumed = true
                    // The current activity is replaced and the screen update posted only when a
                    // different activity resumes, so resuming the same activity again does not
                    // clear pendingScreen.
                    if (activity !== session.currentActivity) {
                        synchronized(session.lock) {
                            session.currentActivity = activity
                            session.paused = false
                        }
                        if (session.client.options.isActive()) {
                            session.pendingScreen = null
                            session.dispatcher().post(ScreenUpdateTask(session, 1))
                        }
                    }
                }
                // This branch runs after the lock is released: when inactive, the pending screen
                // becomes the last screen; when active, the screen is recorded and an API error
                // object gets a timestamped task.
                if (!session.client.options.isActive()) {
                    session.lastScreen = session.pendingScreen
                    session.dispatcher().post(ScreenUpdateTask(session, 0))
                } else {
                    session.recordScreen(activity, session.screenFor(activity), false)
                    val error = session.client.createApiError()
                    error.dispatcher().post(GenderSelectListener(error, SystemClock.elapsedRealtime(), 0))
                }
            }
            1 -> {
                (this.target as Shaft).currentActivity = activity
                AnalyticsHolder.logger.tag("ActivityTracker")
                MultiTypeHolder.logVerbose(activity.javaClass.simpleName)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        when (mode) {
            0 -> {
                val session = (this.target as AppContainer).sessionTracker()
                synchronized(session.lock) {
                    // Both flags change under the same lock as onActivityResumed, so a reader
                    // holding the lock never sees resumed and paused both true.
                    session.resumed = false
                    session.paused = true
                }
                // The time is read once before posting, so the queued task carries the moment of
                // the pause rather than the moment it runs.
                val now = SystemClock.elapsedRealtime()
                if (!session.client.options.isActive()) {
                    session.lastScreen = null
                    session.dispatcher().post(GenderSelectListener(session, now, 1))
                } else {
                    val screen = session.screenFor(activity)
                    // The last screen is kept as previousScreen before being cleared, so the pause
                    // task can still refer to it.
                    session.previousScreen = session.lastScreen
                    session.lastScreen = null
                    session.dispatcher().post(PauseTask(session, screen, now))
                }
                val timer = (this.target as AppContainer).timeTracker()
                timer.dispatcher().post(TimerStateTask(timer, SystemClock.elapsedRealtime(), 0))
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        when (mode) {
            1 -> {
                AnalyticsHolder.logger.tag("DEBUG-568")
                MultiTypeHolder.logNotice(
                    activity.javaClass.simpleName,
                    Integer.toHexString(System.identityHashCode(activity))
                )
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, saved: Bundle) {
        when (mode) {
            0 -> {
                val session = (this.target as AppContainer).sessionTracker()
                if (session.client.options.isActive() && saved != null) {
                    // Screens are keyed by activity.hashCode(), the same key onActivityDestroyed
                    // removes, and an activity with no recorded screen adds nothing to the saved
                    // state.
                    val screen = session.screens[activity.hashCode()]
                    if (screen != null) {
                        val bundle = Bundle()
                        bundle.putLong("id", screen.id)
                        bundle.putString("name", screen.name)
                        bundle.putString("referrer_name", screen.referrerName)
                        saved.putBundle("com.google.app_measurement.screen_service", bundle)
                    }
                }
            }
            1 -> {
                AnalyticsHolder.logger.tag("DEBUG-568")
                MultiTypeHolder.logNotice(
                    activity.javaClass.simpleName,
                    Integer.toHexString(System.identityHashCode(activity))
                )
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        when (mode) {
            0 -> {
                val session = (this.target as AppContainer).sessionTracker()
                synchronized(session.lock) {
                    // The identity check clears the current activity only if it is still this one,
                    // so destroying an older activity after a newer one has resumed leaves the
                    // newer one in place.
                    if (activity === session.currentActivity) {
                        session.currentActivity = null
                    }
                }
                if ((session.client as ClientStub).options.isActive()) {
                    // Dropping the entry here keeps the map from growing with every destroyed
                    // activity, though only while the options are active.
                    session.screens.remove(activity.hashCode())
                }
            }
            1 -> {
                val shaft = this.target as Shaft
                if (shaft.currentActivity === activity) {
                    shaft.currentActivity = null
                }
                val logger = AnalyticsHolder.logger
                logger.tag("ActivityTracker")
                MultiTypeHolder.logVerbose(activity.javaClass.simpleName)
                // Destroyed while neither finishing nor changing configuration: the system reclaimed a background activity
                val completeDestroy = !activity.isFinishing && !activity.isChangingConfigurations
                logger.tag("DEBUG-568")
                MultiTypeHolder.logNotice(
                    activity.javaClass.simpleName,
                    Integer.toHexString(System.identityHashCode(activity)),
                    activity.isFinishing,
                    activity.isChangingConfigurations,
                    if (completeDestroy) " ★★★系统销毁了后台Activity(issue#568触发点)★★★" else "",
                    Shaft.activityStackInfo()
                )
            }
            else -> {
                // remove returns null for activities that never got a helper, such as non-banner
                // hosts, so nothing else happens for them.
                val helper = (this.target as WeakHashMap<Activity, ShaftActivityHelper>).remove(activity)
                if (helper != null) {
                    // Teardown reverses creation: the observer is removed, the root view is taken
                    // out of its parent if it has one, and the view and binding references are
                    // cleared so the helper no longer points at the destroyed activity's views.
                    helper.settings.lifecycle.removeObserver(helper.lifecycleObserver)
                    val root = helper.rootView
                    if (root != null) {
                        (root.parent as? ViewGroup)?.removeView(root)
                    }
                    helper.rootView = null
                    helper.binding = null
                }
            }
        }
    }
}

/*
 * Routes each received broadcast to one handler chosen by kind, which is fixed at construction,
 * and casts target to the type that handler expects, so a kind paired with the wrong target fails
 * with a ClassCastException on the first broadcast. Many handlers read extras from the intent, and
 * several compare an identifier such as a star type or page uuid against state held by the target
 * before they update or refresh it. Kind 11 adds a second dispatch on the tracker's own kind, and
 * every kind above 12 ends at the main activity.
 */
package app.lifecycle

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.work.Logger
import app.actions.IllustrationUserPreviewRefreshLike
import app.actions.PageItemUpdater
import app.actions.PageState
import app.builders.ListingHolder
import app.content.SoloEntity
import app.likes.LikeListFragment
import app.listing.ListingController
import app.pages.PageBinding
import app.play.PlaySolo
import app.pool.BatteryChargingLog
import app.pool.BatteryNotLowLog
import app.pool.BroadcastTracker
import app.pool.StorageNotLowLog
import app.refresh.UserListFragment
import app.refresh.WorkListFragment
import app.reload.ReloadTarget
import app.solo.SoloFragment
import app.star.StarDetailFragment
import app.star.StarFragment
import ceui.lisa.activities.MainActivity
import ceui.lisa.fragments.LikeStateReceiver
import com.google.android.gms.internal.measurement.e9_2
import feed.FeedListFragment

// Handles broadcasts for the target that belongs to the given kind.
class AppBroadcastReceiver(val kind: Int, val target: Any?) : BroadcastReceiver() {

    /**
     * Secondary constructor that takes target first; it forwards only kind and target to the
     * primary constructor.
     */
    constructor(target: Any?, flag: Boolean, kind: Int) : this(kind, target)

    /**
     * Branches treat a null intent differently: kind 0 logs a warning, kinds 2 and 3 refresh
     * anyway, and kinds 1, 6 to 9 and 12 do nothing.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        when (kind) {
            0 -> {
                val runtime = target as AnalyticsRuntime
                // A missing intent or action is not thrown as an error; it is logged as a warning
                // and the broadcast is dropped.
                if (intent == null) {
                    val logger = runtime.logger
                    AnalyticsRuntime.checkInitialized(logger)
                    logger.warn.log("App receiver called with null intent")
                } else {
                    val action = intent.action
                    if (action == null) {
                        val logger = runtime.logger
                        AnalyticsRuntime.checkInitialized(logger)
                        logger.warn.log("App receiver called with null action")
                    } else {
                        when (action) {
                            "com.google.android.gms.measurement.TRIGGERS_AVAILABLE" -> {
                                e9_2.a()
                                // Work is done only when the TRIGGERS_AVAILABLE flag is enabled;
                                // otherwise the broadcast is accepted with no log at all.
                                if (runtime.settings.isEnabled(null, FeatureFlags.TRIGGERS_AVAILABLE)) {
                                    val logger = runtime.logger
                                    AnalyticsRuntime.checkInitialized(logger)
                                    logger.verbose.log("App receiver notified triggers are available")
                                    val scheduler = runtime.scheduler
                                    AnalyticsRuntime.checkInitialized(scheduler)
                                    // The task gets the runtime through v before it is posted, so
                                    // the follow-up is handed to the scheduler rather than done
                                    // inside onReceive.
                                    val task = androidx.lifecycle.j0_2(6)
                                    task.v = runtime
                                    scheduler.post(task)
                                }
                            }
                            else -> {
                                // Any other action is only logged and nothing is scheduled.
                                val logger = runtime.logger
                                AnalyticsRuntime.checkInitialized(logger)
                                logger.warn.log("App receiver called with unknown action")
                            }
                        }
                    }
                }
            }
            1 -> {
                if (intent != null) {
                    // A missing simple id reads as 0 and is ignored, so only a real id reaches
                    // updateLike, together with the liked flag (false when absent).
                    val favoriteId = intent.getIntExtra("simple id", 0)
                    if (favoriteId != 0) {
                        val isLiked = intent.getBooleanExtra("is liked", false)
                        LikeListFragment.updateLike((target as LikeListFragment).getItems(), favoriteId, isLiked)
                    }
                }
            }
            2 -> {
                // Refreshes unless the broadcast carries entityType 1, and a null intent or a
                // missing extra (read as -1) also refreshes. Example: entityType 3 refreshes and
                // entityType 1 does not.
                if (intent == null || intent.getIntExtra(
                        "entityType",
                        -1
                    ) != 1
                ) {
                    (target as WorkListFragment).getController().refresh()
                }
            }
            // Same rule as kind 2, except that entityType 3 is the value that skips the refresh,
            // while 1 or -1 still refreshes.
            3 -> {
                if (intent == null || intent.getIntExtra(
                        "entityType",
                        -1
                    ) != 3
                ) {
                    (target as UserListFragment).getController().refresh()
                }
            }
            // Reload ignores the intent entirely.
            4 -> {
                (target as ReloadTarget).reload()
            }
            // With a null target nothing runs; otherwise the intent, possibly null, is passed
            // through unchanged.
            5 -> {
                (target as LikeStateReceiver?)?.refreshLikeState(intent)
            }
            6 -> {
                val targetFragment = target as StarFragment
                if (intent != null) {
                    val extras = intent.extras
                    if (extras != null) {
                        val starType = extras.getString("star type")
                        // Only a broadcast for the fragment's own star type is applied, and
                        // content absent from the extras sets the state to an empty string before
                        // refreshView is called.
                        if (starType == targetFragment.starType.value) {
                            val state = targetFragment.starState.value
                            val content = extras.getString("content")
                            state.content = content ?: ""
                            targetFragment.refreshView()
                        }
                    }
                }
            }
            7 -> {
                // Same handling as kind 6, applied to the star type and state of
                // StarDetailFragment.
                val targetFragment = target as StarDetailFragment
                if (intent != null) {
                    val extras = intent.extras
                    if (extras != null) {
                        val starType = extras.getString("star type")
                        if (starType == targetFragment.starType.value) {
                            val state = targetFragment.starState.value
                            val content = extras.getString("content")
                            state.content = content ?: ""
                            targetFragment.refreshView()
                        }
                    }
                }
            }
            8 -> {
                if (intent != null) {
                    val extras = intent.extras
                    if (extras != null) {
                        // A missing simple id or is liked extra reads as 0 or false; the id is
                        // widened to Long and dispatched for holder.itemClass through the holder's
                        // ListingController.
                        val id = extras.getInt("simple id").toLong()
                        val isLiked = extras.getBoolean("is liked")
                        val holder = target as ListingHolder
                        (holder.listingController as ListingController).dispatch(
                            holder.itemClass as Class<*>,
                            IllustrationUserPreviewRefreshLike(holder, id, isLiked)
                        )
                    }
                }
            }
            9 -> {
                val targetFragment = target as PageBinding
                if (intent != null) {
                    val extras = intent.extras
                    if (extras != null) {
                        val storyViewUuid = extras.getString("page_uuid")
                        // Only the page whose pageUuid equals page_uuid is updated, and a missing
                        // index is passed on as -1.
                        if (storyViewUuid == targetFragment.pageUuid as String) {
                            val id = extras.getInt("simple id")
                            val favorite = extras.getInt("index", -1)
                            (targetFragment.updater as PageItemUpdater).updateItem(id.toLong(), favorite)
                        }
                    }

                }
            }
            10 -> {
                val fragment = target as FeedListFragment
                val owner = fragment.viewLifecycleOwner
                owner.lifecycle
                // Refreshes only while the fragment's view lifecycle is at least RESUMED and the
                // controller is not loading; because of != true, a null loading value counts as
                // not loading.
                if (owner.lifecycle.currentState >= androidx.lifecycle.Lifecycle.State.RESUMED && fragment.feedController().loading.value != true) {
                    fragment.feedController().refresh()
                }
            }
            11 -> {
                val targetFragment = target as BroadcastTracker
                // The tracker's kind chooses the action table: 0 for charging, 1 for battery not
                // low, and any other value for storage not low. A broadcast with no action returns
                // early, and unlisted actions leave the state unchanged.
                when (targetFragment.kind) {
                    0 -> {
                        val action = intent!!.action ?: return
                        Logger.get().debug(BatteryChargingLog.TAG, "Received $action")
                        // POWER_CONNECTED and CHARGING both set true, while POWER_DISCONNECTED and
                        // DISCHARGING set false.
                        when (action) {
                            "android.intent.action.ACTION_POWER_CONNECTED" -> targetFragment.setState(true)
                            "android.intent.action.ACTION_POWER_DISCONNECTED" -> targetFragment.setState(false)
                            "android.os.action.CHARGING" -> targetFragment.setState(true)
                            "android.os.action.DISCHARGING" -> targetFragment.setState(false)
                        }
                    }
                    1 -> {
                        val action = intent!!.action ?: return
                        Logger.get().debug(BatteryNotLowLog.TAG, "Received ${intent.action}")
                        // BATTERY_LOW sets false and BATTERY_OKAY sets true, so the stored state
                        // means the battery is not low.
                        when (action) {
                            "android.intent.action.BATTERY_LOW" -> targetFragment.setState(false)
                            "android.intent.action.BATTERY_OKAY" -> targetFragment.setState(true)
                        }
                    }
                    else -> {
                        val action = intent!!.action ?: return
                        Logger.get().debug(StorageNotLowLog.TAG, "Received ${intent.action}")
                        // DEVICE_STORAGE_LOW sets false and DEVICE_STORAGE_OK sets true.
                        when (action) {
                            "android.intent.action.DEVICE_STORAGE_LOW" -> targetFragment.setState(false)
                            "android.intent.action.DEVICE_STORAGE_OK" -> targetFragment.setState(true)
                        }
                    }
                }
            }
            12 -> {
                val targetFragment = target as SoloFragment
                if (intent != null) {
                    val extras = intent.extras
                    if (extras != null) {
                        val storyViewUuid = extras.getString("page_uuid")
                        // A missing page_uuid matches every SoloFragment; otherwise it must equal
                        // the uuid of the current PageState.
                        if (storyViewUuid == null || storyViewUuid == (targetFragment.pageState.value as PageState).uuid) {
                            // Content that is absent or is not a SoloEntity is dropped, and so is
                            // an id of 0 or less.
                            val soloEntity = extras.getSerializable("content") as? SoloEntity
                            if (soloEntity != null) {
                                val id = extras.getInt("simple id").toLong()
                                if (id > 0L) {
                                    vi.a0_2.y(
                                        targetFragment.viewLifecycleOwner.lifecycleScope,
                                        null,
                                        PlaySolo(targetFragment, soloEntity, id, null, 11),
                                        3
                                    )
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Every kind outside 0 to 12 lands here and treats target as MainActivity,
                // whatever the intent.
                Log.d("Discovery/Gate", "received PROFILE_READY broadcast")
                (target as MainActivity).onProfileReady()
            }
        }

    }

}

package app.dispatch2

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2Parts
import app.lifecycle.r0_2
import app.lifecycle.x3_2
import ceui.lisa.fragments.PendingUiAction
import ceui.pixiv.panel.PanelState
import ceui.pixiv.ui.comments.CommentComposerView
import com.github.drarilio.zoomimage.SketchZoomImageView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import composer.ComposerMode
import composer.ComposerPanelController
import ed.d_2
import ed.e_2
import ed.f_2
import ed.h_2
import ed.p_2
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.util.Arrays
import java.util.Objects
import java.util.Optional
import java.util.concurrent.CountDownLatch
import n.f1_2
import okhttp3.ResponseBody
import app.ui.view.s_2
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import viewer.TapZone
import viewer.ZoomViewerController
import android.graphics.drawable.Drawable
import androidx.collection.ArrayMap
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.profileinstaller.ProfileInstaller
import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.work.Logger
import androidx.work.impl.constraints.controllers.BatteryChargingController
import androidx.work.impl.constraints.controllers.BatteryNotLowController
import androidx.work.impl.constraints.controllers.ConstraintController
import androidx.work.impl.constraints.controllers.NetworkConnectedController
import androidx.work.impl.constraints.controllers.NetworkMeteredController
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController
import androidx.work.impl.constraints.controllers.StorageNotLowController
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.model.WorkSpec
import com.bumptech.glide.request.transition.BitmapContainerTransitionFactory
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.CollapsingParts
import com.google.android.material.behavior.SwipeDismissParts
import geometry.Offset
import javax.inject.Provider
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

/**
 * Multi-purpose callback whose behaviour is selected by [kind]; [target] holds the object each
 * kind works on.
 */
class TaggedDelegate : r0_2, AccessibilityViewCommand, ProfileInstaller.DiagnosticsCallback, zb.b_2, f_2, e_2,
    ed.c_2, d_2, CallAdapter<Any?, Any>, Converter<ResponseBody, Any?>, Transition<Any?>, f1_2, s_2, h_2,
    SQLiteDriver, Provider<Any>, y5.e_2 {

    /**
     * Picks the branch taken in perform and toString; every other method ignores it and relies
     * only on what target holds.
     */
    @JvmField
    val kind: Int

    /**
     * The object every method casts and forwards to, so calling a method on an instance whose
     * target has another type throws ClassCastException at the cast.
     */
    @JvmField
    var target: Any? = null

    /**
     * Stores both values as given, with no check that target matches what the methods for this
     * kind expect.
     */
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    override fun a(): View {
        return (target as ComposerPanelController).composerView.emojiPanel
    }

    /**
     * The file name is ignored; each call wraps the helper's writable database in a new
     * SupportSQLiteConnection.
     */
    override fun open(fileName: String): SQLiteConnection {
        return SupportSQLiteConnection((target as SupportSQLiteOpenHelper).writableDatabase)
    }

    /**
     * Kind 5 moves a pager back one page, and any other kind treats the view as swipe-dismissable;
     * only a refused dismissal returns false.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        var handled = true
        when (kind) {
            5 -> {
                val pager = view as ViewPager2
                // For example, current item 3 gives 2; at item 0 this yields -1, which is passed
                // on unchanged.
                val previousItem = pager.currentItem - 1
                // The page changes only when the provider's pager takes user input, yet the call
                // always reports handled.
                ViewPager2Parts.setCurrentItemFromAccessibilityCommand(target!!, previousItem)
                return true
            }
            else -> {
                val behaviour = target as SwipeDismissBehavior<View>
                val canDismiss = behaviour.canSwipeDismissView(view)
                // Set to 1 when the view's layout direction is right-to-left
                // (View.LAYOUT_DIRECTION_RTL is 1).
                var isRtl = 0
                if (canDismiss) {
                    if (view.layoutDirection == 1) {
                        isRtl = 1
                    }
                    // Slide the view out towards the side it is swiped to.
                    val swipeDirection = SwipeDismissParts.swipeDirection(behaviour)
                    // Direction 0 under right-to-left, or direction 1 under left-to-right, moves
                    // left; every other pairing moves right. With width 300, direction 0 and
                    // left-to-right, the offset is +300.
                    val offset =
                        if (swipeDirection == 0 && isRtl != 0 || swipeDirection == 1 && isRtl == 0) -view.width else view.width
                    ViewCompat.offsetLeftAndRight(view, offset)
                    // Hidden before the listener runs, so the listener sees a view that is already
                    // off screen and transparent.
                    view.alpha = 0.0f
                    val listener = SwipeDismissParts.listener(behaviour)
                    if (listener != null) {
                        listener.onDismiss(view)
                    }
                } else {
                    handled = false
                }
                return handled
            }
        }
    }

    override fun d(): View {
        return (target as ComposerPanelController).contentView
    }

    /**
     * Forwards all five arguments unchanged to the target's O.
     */
    override fun e(
        dispatchAgentSignature: String?,
        dispatchId: Int,
        exception: Throwable?,
        body: ByteArray?,
        responseHeaders: Map<String, List<String>>?,
    ) {
        (target as x3_2).O(dispatchAgentSignature, dispatchId, exception, body, responseHeaders)
    }

    /**
     * Exceptions are checked first, so a failed task always resumes with its exception. Only a
     * task without an exception is checked for its d flag, which cancels the continuation;
     * otherwise the continuation resumes with f().
     */
    override fun f(task: p_2) {
        val exception = task.e()
        if (exception == null) {
            if (task.d) {
                (target as CancellableContinuation<Any?>).cancel(null)
                return
            }
            (target as CancellableContinuation<Any?>).resume(task.f())
            return
        }
        (target as CancellableContinuation<Any?>).resumeWithException(exception)
    }

    /**
     * Any state other than NONE collapses the emoji panel before the state is published, so
     * observers of stateChanges never see an open emoji panel alongside that state.
     */
    override fun g(state: PanelState) {
        val controller = target as ComposerPanelController
        if (state != PanelState.NONE) {
            controller.composerView.collapseEmojiPanel()
        }
        controller.stateChanges.j(state)
    }

    /**
     * Asks the provider for a Context and returns its package name; a null name throws
     * NullPointerException instead of being returned.
     */
    override fun get(): Any {
        @Suppress("UNCHECKED_CAST")
        val packageName = ((target as Provider<Context>).get() as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return packageName
    }

    override fun h(): ImageView {
        return (target as ComposerPanelController).composerView.emojiToggle
    }

    override fun i(): RecyclerView {
        return (target as ComposerPanelController).recyclerView
    }

    /**
     * Stores the insets only when the layout fits system windows, otherwise null. A layout pass is
     * requested only when that stored value changes, so identical insets cause no relayout.
     */
    override fun j(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val layout = target as CollapsingToolbarLayout
        val newInsets: WindowInsetsCompat?
        if (layout.fitsSystemWindows) {
            newInsets = insets
        } else {
            newInsets = null
        }
        if (!Objects.equals(CollapsingParts.lastInsets(layout), newInsets)) {
            CollapsingParts.setLastInsets(layout, newInsets)
            layout.requestLayout()
        }
        // Consuming the system window insets stops them from being passed further down to the
        // layout's children.
        return insets.consumeSystemWindowInsets()
    }

    /**
     * k, m and x all count the latch down, so success, a result or an exception each release
     * waiting threads; with the count of 1 set for kind 10, later calls change nothing.
     */
    override fun k() {
        (target as CountDownLatch).countDown()
    }

    /**
     * Wraps the inner converter's result, so a null result becomes an empty Optional instead of
     * null.
     */
    override fun convert(value: ResponseBody): Any? {
        @Suppress("UNCHECKED_CAST")
        return Optional.ofNullable((target as Converter<ResponseBody, Any?>).convert(value))
    }

    override fun m(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    override fun responseType(): Type {
        return target as Type
    }

    /**
     * Unlike g, this collapses the emoji panel for every state, NONE included, before publishing
     * to openStates.
     */
    override fun o(state: PanelState) {
        val controller = target as ComposerPanelController
        controller.composerView.collapseEmojiPanel()
        controller.openStates.j(state)
    }

    /**
     * Known diagnostic codes are logged by name; any other code logs an empty message.
     */
    override fun onDiagnosticReceived(code: Int, data: Any?) {
        val message = when (code) {
            ProfileInstaller.DIAGNOSTIC_CURRENT_PROFILE_EXISTS -> "DIAGNOSTIC_CURRENT_PROFILE_EXISTS"
            ProfileInstaller.DIAGNOSTIC_CURRENT_PROFILE_DOES_NOT_EXIST -> "DIAGNOSTIC_CURRENT_PROFILE_DOES_NOT_EXIST"
            ProfileInstaller.DIAGNOSTIC_REF_PROFILE_EXISTS -> "DIAGNOSTIC_REF_PROFILE_EXISTS"
            ProfileInstaller.DIAGNOSTIC_REF_PROFILE_DOES_NOT_EXIST -> "DIAGNOSTIC_REF_PROFILE_DOES_NOT_EXIST"
            ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED -> "DIAGNOSTIC_PROFILE_IS_COMPRESSED"
            else -> ""
        }
        Log.d("ProfileInstaller", message)
    }

    /**
     * Code 9 and unknown codes map to an empty message.
     */
    override fun onResultReceived(code: Int, data: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors with data cast to Throwable; every other code is
        // logged at debug level.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Returns the future at once; the call runs asynchronously and its callback is given the
     * future to complete.
     */
    override fun adapt(call: Call<Any?>): Any {
        val future = fl.j<Any?>(call)
        call.enqueue(d9.d_2(16, future))
        return future
    }

    override fun s() {
    }

    /**
     * Only in ON_DEMAND_OVERLAY mode with blank input do the floating actions fade, and only if
     * they are visible and not already transparent. dismissStates receives the state in every
     * case.
     */
    override fun t(state: PanelState) {
        val controller = target as ComposerPanelController
        val composerView: CommentComposerView = controller.composerView
        if (controller.mode == ComposerMode.ON_DEMAND_OVERLAY) {
            val text: Editable? = composerView.commentInput.text
            if (text.isNullOrBlank()) {
                val actions = composerView.floatingActions
                if (actions.visibility == View.VISIBLE && actions.alpha != 0.0f) {
                    // The generation lets the end action ignore animations that were superseded.
                    val generation = ++composerView.hideGeneration
                    actions.animate().cancel()
                    // Moves 12 dp down over 140 ms; at density 2.0 that is 24 px. Cancelling first
                    // stops a running animation from competing with this one.
                    actions.animate().alpha(0.0f).translationY(composerView.resources.displayMetrics.density * 12.0f)
                        .setDuration(140L).setInterpolator(FastOutLinearInInterpolator()).withLayer()
                        .withEndAction(PendingUiAction(generation, 5, composerView)).start()
                }
            }
        }
        controller.dismissStates.j(state)
    }

    override fun toString(): String {
        when (kind) {
            // Kind 4 prints the header map held in target; other kinds use the default string.
            4 -> return "HttpHeaders{mHeaders=" + (target as ArrayMap<*, *>?) + "}"
            else -> return super.toString()
        }
    }

    override fun u(): View {
        return (target as ComposerPanelController).composerView.commentInput
    }

    /**
     * Width 900 gives Left for x below 300, Right for x above 600 and Center otherwise. A width of
     * 0, before layout, always gives Center.
     */
    override fun v(view: View, offset: Long) {
        val viewer = target as ZoomViewerController
        val width = (viewer.binding.zoomImage as SketchZoomImageView).width
        var zone = TapZone.Center
        // The left and right thirds of the image act as separate tap zones.
        if (width > 0) {
            val x = Offset.x(offset)
            val widthF = width.toFloat()
            if (x < widthF / 3.0f) {
                zone = TapZone.Left
            } else if (Offset.x(offset) > widthF * 2.0f / 3.0f) {
                zone = TapZone.Right
            }
        }
        viewer.tapZone.j(zone)
    }

    /**
     * A null settings object logs a warning and returns a task built by a.a_2.r(null). Otherwise
     * two tasks from the controller are combined into one through a.a_2.Q.
     */
    override fun w(settings: Any?): p_2 {
        val appSettings = settings as qf.a_2?
        val controller = (target as hf.l_2).e
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return a.a_2.r(null)
        }
        return a.a_2.Q(Arrays.asList(hf.n_2.a(controller), controller.m.r(null, controller.e.a_5)))
    }

    override fun x(exception: Exception) {
        (target as CountDownLatch).countDown()
    }

    /**
     * Wraps the bitmap in a BitmapDrawable tied to the target view's resources and returns
     * whatever the drawable transition returns.
     */
    override fun transition(current: Any?, adapter: Transition.ViewAdapter): Boolean {
        val resources: Resources = adapter.view.resources
        val drawable = BitmapDrawable(resources, current as Bitmap?)
        @Suppress("UNCHECKED_CAST")
        return (target as Transition<Drawable>).transition(drawable, adapter)
    }

    /**
     * Returns true only when no controller reports the work as constrained, so an empty controller
     * list always yields true. Names of the blocking controllers are logged first.
     */
    fun areAllConstraintsMet(workSpec: WorkSpec): Boolean {
        val controllers = target as List<*>
        val constrained = ArrayList<ConstraintController>()
        for (item in controllers) {
            val controller = item as ConstraintController
            // The constraint is set on the work and the tracker's current state fails it.
            if (controller.isCurrentlyConstrained(workSpec)) {
                constrained.add(controller)
            }
        }
        if (!constrained.isEmpty()) {
            Logger.get().debug(
                CONSTRAINTS_TAG,
                "Work " + workSpec.id + " constrained by " + constrained.joinToString { it.javaClass.simpleName },
            )
        }
        return constrained.isEmpty()
    }

    /**
     * Kind 23: open() later wraps this helper's writable database.
     */
    constructor(openHelper: SupportSQLiteOpenHelper) {
        kind = 23
        target = openHelper
    }

    /**
     * Picks target by kind: 3 leaves it null, 4 an empty ArrayMap, 7 a HashMap, 10 a latch with
     * count 1, 22 a main-thread Handler, and any other kind a HashSet.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
            }
            4 -> {
                target = ArrayMap<Any?, Any?>(0)
            }
            7 -> {
                target = HashMap<Any?, Any?>()
            }
            10 -> {
                target = CountDownLatch(1)
            }
            22 -> {
                val mainLooper = Looper.getMainLooper()
                val handler: Handler
                // From API 28 the public async factory is used. Older releases reach the
                // three-argument constructor by reflection, passing true for its last argument.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = Handler.createAsync(mainLooper)
                } else {
                    handler = try {
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            Boolean::class.javaPrimitiveType,
                        ).newInstance(mainLooper, null, java.lang.Boolean.TRUE)
                    } catch (e: IllegalAccessException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InstantiationException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: NoSuchMethodException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InvocationTargetException) {
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    }
                }
                target = handler
            }
            else -> {
                target = HashSet<Any?>()
            }
        }
    }

    /**
     * Kind 17: transition() converts each bitmap to a drawable and hands it to this transition.
     */
    constructor(factory: BitmapContainerTransitionFactory<*>, transition: Transition<Drawable>) {
        kind = 17
        target = transition
    }

    /**
     * Kind 29: builds the controller list that areAllConstraintsMet checks in order.
     */
    constructor(trackers: Trackers) {
        kind = 29
        val networkTracker = trackers.networkStateTracker
        // One controller per constraint; the network tracker serves the four network ones.
        val controllers = listOf<ConstraintController>(
            BatteryChargingController(trackers.batteryChargingTracker),
            BatteryNotLowController(trackers.batteryNotLowTracker),
            StorageNotLowController(trackers.storageNotLowTracker),
            NetworkConnectedController(networkTracker),
            NetworkUnmeteredController(networkTracker),
            NetworkNotRoamingController(networkTracker),
            NetworkMeteredController(networkTracker),
        )
        target = controllers
    }

    /**
     * Kind 21: w() reads its controller from this object.
     */
    constructor(crashlytics: hf.l_2, name: String?) {
        kind = 21
        target = crashlytics
    }

    companion object {
        /**
         * Tag for the constrained-work debug message in areAllConstraintsMet.
         */
        private val CONSTRAINTS_TAG = Logger.tagWithPrefix("WorkConstraintsTracker")

        /**
         * Volatile, so a thread reading this field sees the latest instance written by any other
         * thread.
         */
        @JvmField
        @Volatile
        var sharedInstance: TaggedDelegate? = null
    }
}

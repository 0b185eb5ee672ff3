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
import app.lifecycle.r0_2
import app.lifecycle.x3_2
import ceui.lisa.fragments.PendingUiAction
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
import fl.a0_2
import fl.g_2
import fl.m_2
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.util.Arrays
import java.util.Objects
import java.util.Optional
import java.util.concurrent.CountDownLatch
import n.f1_2
import app.ai.upscale.o_2
import okhttp3.ResponseBody
import app.ui.view.q0_2
import app.ui.view.s_2
import app.ui.view.w1_2
import u0.n_2
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import viewer.TapZone
import viewer.ZoomViewerController

/**
 * Multi-purpose callback whose behaviour is selected by [kind]; [target] holds the object each
 * kind works on.
 */
class TaggedDelegate : r0_2, n_2, e2.b_2, zb.b_2, f_2, e_2, ed.c_2, d_2, g_2, m_2, ga.c_2, f1_2, s_2, h_2,
    o2.b_2, ob.b_2, y5.e_2 {

    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    override fun a(): View {
        return (target as ComposerPanelController).composerView.emojiPanel
    }

    override fun b(fileName: String): o2.a_2 {
        return j2.a_2((target as p2.d_2).e0())
    }

    override fun c(view: View): Boolean {
        var handled = true
        when (kind) {
            5 -> {
                val pager = view as ViewPager2
                val provider = target as q3.i
                val previousItem = pager.currentItem - 1
                val ownerPager = provider.x as ViewPager2
                // The page changes only when the flag is set, yet the call always reports handled.
                if (ownerPager.L) {
                    ownerPager.d(previousItem, true)
                }
                return true
            }
            else -> {
                val behaviour = target as SwipeDismissBehavior<View>
                val canDismiss = behaviour.w(view)
                var isRtl = 0
                if (canDismiss) {
                    // View.LAYOUT_DIRECTION_RTL is 1, so RTL layouts flip which swipe direction
                    // slides the view left.
                    if (view.layoutDirection == 1) {
                        isRtl = 1
                    }
                    // Slide the view out towards the side it is swiped to.
                    val swipeDirection = behaviour.e
                    // When direction 0 meets RTL, or direction 1 meets LTR, the view moves left by
                    // its own width, otherwise right; a 300 px view shifts by -300 or +300.
                    val offset =
                        if (swipeDirection == 0 && isRtl != 0 || swipeDirection == 1 && isRtl == 0) -view.width else view.width
                    val viewCompatState = q0_2.a
                    view.offsetLeftAndRight(offset)
                    // Fully transparent after the shift, so nothing of the view stays visible
                    // before the listener runs.
                    view.alpha = 0.0f
                    val listener = behaviour.b
                    if (listener != null) {
                        listener.G(view)
                    }
                } else {
                    // Reporting false leaves the view in place and lets the caller treat the
                    // gesture as unhandled.
                    handled = false
                }
                return handled
            }
        }
    }

    override fun d(): View {
        return (target as ComposerPanelController).contentView
    }

    override fun e(
        dispatchAgentSignature: String?,
        dispatchId: Int,
        exception: Throwable?,
        body: ByteArray?,
        responseHeaders: Map<String, List<String>>?,
    ) {
        (target as x3_2).O(dispatchAgentSignature, dispatchId, exception, body, responseHeaders)
    }

    override fun f(task: p_2) {
        val exception = task.e()
        // A failure is wrapped by vh.a_2.b and passed to h. A success calls q(null) when d is set,
        // and otherwise passes the result to h.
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

    override fun g(state: y5.f_2) {
        val controller = target as ComposerPanelController
        // Any state other than NONE collapses the emoji panel before the state is published.
        if (state != y5.f_2.NONE) {
            controller.composerView.collapseEmojiPanel()
        }
        controller.stateChanges.j(state)
    }

    override fun get(): Any {
        val packageName = ((target as sh.a_2).get() as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return packageName
    }

    override fun h(): ImageView {
        return (target as ComposerPanelController).composerView.emojiToggle
    }

    override fun i(): RecyclerView {
        return (target as ComposerPanelController).recyclerView
    }

    override fun j(view: View, insets: w1_2): w1_2 {
        val layout = target as CollapsingToolbarLayout
        val newInsets: w1_2?
        if (layout.fitsSystemWindows) {
            newInsets = insets
        } else {
            newInsets = null
        }
        // Layout is requested only when the stored insets really change, which avoids layout
        // passes on repeated dispatches.
        if (!Objects.equals(layout.b0, newInsets)) {
            layout.b0 = newInsets
            layout.requestLayout()
        }
        return insets.a.c()
    }

    /**
     * Success, failure and completion paths all count down the same latch. With the count of 1
     * built for kind 10, the first call releases waiters and later calls change nothing.
     */
    override fun k() {
        (target as CountDownLatch).countDown()
    }

    override fun l(value: Any?): Any? {
        val body = value as ResponseBody?
        return Optional.ofNullable((target as m_2).l(body))
    }

    override fun m(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    override fun n(): Type {
        return target as Type
    }

    override fun o(state: y5.f_2) {
        val controller = target as ComposerPanelController
        // Opening always collapses the emoji panel first.
        controller.composerView.collapseEmojiPanel()
        controller.openStates.j(state)
    }

    override fun p() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun q(code: Int, data: Any?) {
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
        // Codes 6, 7 and 8 are logged as errors with data as their throwable, so for them data
        // must be a Throwable or null; other codes are logged at debug level, with an empty
        // message for unlisted codes.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    override fun r(call: a0_2): Any {
        val future = fl.j(call)
        call.x(d9.d_2(16, future))
        // The future is returned before the call completes; the callback settles it later.
        return future
    }

    override fun s() {
    }

    override fun t(state: y5.f_2) {
        val controller = target as ComposerPanelController
        val composerView: CommentComposerView = controller.composerView
        // Only an overlay composer with a blank input fades its floating actions.
        if (controller.mode == ComposerMode.ON_DEMAND_OVERLAY) {
            val text: Editable? = composerView.commentInput.text
            if (text.isNullOrBlank()) {
                val actions = composerView.floatingActions
                // Already hidden or transparent actions are left alone, so repeated calls don't
                // restart the fade.
                if (actions.visibility == View.VISIBLE && actions.alpha != 0.0f) {
                    // The generation lets the end action ignore animations that were superseded.
                    val generation = ++composerView.hideGeneration
                    // A running animation is cancelled first so two fades never compete.
                    actions.animate().cancel()
                    // The actions drop by 12 dp while fading, e.g. 36 px at density 3, over 140
                    // ms.
                    actions.animate().alpha(0.0f).translationY(composerView.resources.displayMetrics.density * 12.0f)
                        .setDuration(140L).setInterpolator(t1.a_2(0)).withLayer()
                        .withEndAction(PendingUiAction(generation, 5, composerView)).start()
                }
            }
        }
        controller.dismissStates.j(state)
    }

    override fun toString(): String {
        when (kind) {
            4 -> return "HttpHeaders{mHeaders=" + (target as t.e_2?) + "}"
            else -> return super.toString()
        }
    }

    override fun u(): View {
        return (target as ComposerPanelController).composerView.commentInput
    }

    override fun v(view: kb.a_2, offset: Long) {
        val viewer = target as ZoomViewerController
        val width = (viewer.binding.zoomImage as SketchZoomImageView).width
        var zone = TapZone.Center
        // The left and right thirds of the image act as separate tap zones.
        if (width > 0) {
            val x = hb.g_2.b(offset)
            val widthF = width.toFloat()
            // With a width of 900, x below 300 is Left, above 600 is Right, and anything between
            // stays Center.
            if (x < widthF / 3.0f) {
                zone = TapZone.Left
            } else if (hb.g_2.b(offset) > widthF * 2.0f / 3.0f) {
                zone = TapZone.Right
            }
        }
        viewer.tapZone.j(zone)
    }

    override fun w(settings: Any?): p_2 {
        val appSettings = settings as qf.a_2?
        val controller = (target as hf.l_2).e
        // Null settings complete at once with a null result instead of sending reports.
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return a.a_2.r(null)
        }
        return a.a_2.Q(Arrays.asList(hf.n_2.a(controller), controller.m.r(null, controller.e.a_5)))
    }

    override fun x(exception: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun y(current: Any?, adapter: fa.a_2): Boolean {
        val resources: Resources = adapter.k.resources
        val drawable = BitmapDrawable(resources, current as Bitmap?)
        return (target as ga.c_2).y(drawable, adapter)
    }

    fun allConstraintsMet(workSpec: o_2): Boolean {
        val controllers = target as List<*>
        val constrained = ArrayList<Any?>()
        for (item in controllers) {
            val controller = item as n3.c_2
            if (controller.b(workSpec) && controller.c(controller.a.d())) {
                constrained.add(item)
            }
        }
        // The controllers that block the work are logged, and the work passes only when none do.
        if (!constrained.isEmpty()) {
            h3.p_2.d().a(
                m3.h_2.a,
                "Work " + workSpec.a + " constrained by " + constrained.joinToString(transform = m3.f_2.v),
            )
        }
        return constrained.isEmpty()
    }

    constructor(openHelper: p2.d_2) {
        kind = 23
        target = openHelper
    }

    /**
     * Kind 3 leaves target null, and kinds not listed get an empty HashSet.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
            }
            4 -> {
                target = t.e_2(0)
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
                // From API 28 a helper builds the main-looper Handler. Earlier releases reach the
                // three-argument constructor by reflection with true as the flag, and fall back to
                // a plain Handler when it can't be found or invoked.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = cb.f_2.a(mainLooper)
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
                        // The reflective wrapper is unwrapped so the constructor's own exception
                        // or error propagates; checked causes are wrapped in RuntimeException.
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

    constructor(factory: ll.a_2, transition: ga.c_2) {
        kind = 17
        target = transition
    }

    constructor(trackers: q3.i) {
        kind = 29
        val networkTracker: o3.e_2
        // The fourth entry assigns networkTracker through also, so it must stay ahead of the three
        // entries that reuse that tracker.
        val controllers = listOf<n3.c_2>(
            n3.a_2(trackers.k as o3.e_2, 0),
            n3.a_2(trackers.v as o3.a_2),
            n3.a_2(trackers.x as o3.e_2, 4),
            n3.a_2((trackers.w as o3.e_2).also { networkTracker = it }, 2),
            n3.a_2(networkTracker, 3),
            n3.e_2(networkTracker),
            n3.d_2(networkTracker),
        )
        target = controllers
    }

    constructor(crashlytics: hf.l_2, name: String?) {
        kind = 21
        target = crashlytics
    }

    companion object {
        /**
         * Volatile so an instance published by one thread is seen by others.
         */
        @JvmField
        @Volatile
        var sharedInstance: TaggedDelegate? = null
    }
}

/*
 * Bundles several unrelated callbacks into one class, with the constructor's type integer choosing
 * which branch each override runs. The roles are a ViewPager page transform, dependency factories,
 * a task-completion handler for report files, window-inset padding and dialog-item dismissal. Each
 * override switches on type on its own, so one instance can be passed wherever any of these
 * interfaces is expected. Apart from the immutable type, the only state is the registrar kept in
 * the static field ig.c_2.w. The companion adds static casts and accessors for platform types.
 */
package app.core

import android.content.pm.ApplicationInfo
import android.content.pm.ShortcutManager
import android.content.res.Configuration
import android.util.Log
import android.view.View
import android.window.OnBackInvokedDispatcher
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.c_2
import androidx.viewpager.widget.ViewPager
import app.dialog.DialogHandle
import app.dialog.DialogItemListener
import app.selvivo.SnapshotViewHolder
import app.internal.helpers.MultiTypeHolder
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import ed.p_2
import app.session2.GoogleTranslator
import app.ui.view.s_2

/**
 * Several single-method callbacks in one class; [type] selects which behaviour runs.
 */
class MultiHandler(@JvmField val type: Int) : 
    DialogItemListener, s_2, ed.a_2, bf.e_2, 
    ViewPager.PageTransformer, ub.d_2 {
    /**
     * In ViewPager's convention, f is the page's offset from the centred position, with 0 centred,
     * negative to the left and positive to the right.
     */
    override fun transformPage(view: View, f: Float) {
        when (type) {
            21 -> {}
            22 -> {
                // Pages at or left of centre sit above pages to the right. A right-hand page is
                // shifted back by its own offset so it stays put under the outgoing page; for
                // example, f=0.5 on a 400px page gives translationX -200.
                view.translationZ = if (f <= 0.0f) 1.0f else 0.0f
                view.translationX = if (f > 0.0f) view.width * -f else 0.0f
            }
            23 -> {
                // Offsets outside [-1, 1] mean the page is fully off-screen, so it is only hidden.
                if (!(f < -1.0f) && !(f > 1.0f)) {
                    if (f <= 0.0f) {
                        view.alpha = 1.0f
                        view.translationX = 0.0f
                        view.scaleX = 1.0f
                        view.scaleY = 1.0f
                    } else {
                        view.alpha = 1.0f - f
                        view.translationX = -view.width * f
                        // Scale falls from 1 at f=0 to 0.75 at f=1; for example, f=0.4 gives
                        // 0.6*0.25+0.75 = 0.9.
                        val scale = (1.0f - Math.abs(f)) * 0.25f + 0.75f
                        view.scaleX = scale
                        view.scaleY = scale
                    }
                } else {
                    view.alpha = 0.0f
                }
            }
            else -> {
                // Every type other than 21, 22 and 23 lands here. A large camera distance limits
                // perspective distortion from the Y rotation below.
                view.cameraDistance = 12000.0f
                if (!(f < -1.0f) && !(f > 1.0f)) {
                    if (f <= 0.0f) {
                        view.alpha = 1.0f
                        view.rotationY = 0.0f
                        view.translationX = 0.0f
                    } else {
                        view.alpha = Math.max(0.0f, 1.0f - f)
                        // The page turns about its right edge at half height; for example, f=0.5
                        // gives -45 degrees and alpha 0.5.
                        view.rotationY = -90.0f * f
                        view.pivotX = view.width.toFloat()
                        view.pivotY = view.height / 2.0f
                        view.translationX = -view.width * f
                    }
                } else {
                    view.alpha = 0.0f
                }
            }
        }
    }

    private fun noop(view: View, f: Float) {}
    /**
     * Passes the event to kg.f0_2.b.a, logs the resulting string and returns it as UTF-8 bytes.
     */
    override fun apply(obj: Any?): Any {
        // Throws ClassCastException for anything other than a GoogleTranslator.
        val event = obj as GoogleTranslator
        val json = kg.f0_2.b.a(event)
        Log.d("EventGDTLogger", "Session Event: $json")
        return json.toByteArray(Charsets.UTF_8)
    }

    override fun f(c: c_2): Any {
        // Type 16 builds ig.b_2 from a dependency and the shared registrar. Types 27, 28 and all
        // others delegate to separate FirebaseSessionsRegistrar factories.
        return when (type) {
            16 -> {
                val dep = c.d(bf.s_2.a(ig.a_2::class.java))
                // Lazily creates the shared registrar instance with double-checked locking.
                var registrar = ig.c_2.w
                if (registrar == null) {
                    synchronized(ig.c_2::class.java) {
                        // The field is read again inside the lock so that a thread that lost the
                        // race reuses the stored instance instead of creating a second one.
                        registrar = ig.c_2.w
                        if (registrar == null) {
                            registrar = ig.c_2(0)
                            ig.c_2.w = registrar
                        }
                    }
                }
                ig.b_2(dep, registrar)
            }
            27 -> FirebaseSessionsRegistrar.f(c) 
            28 -> FirebaseSessionsRegistrar.e(c)
            else -> FirebaseSessionsRegistrar.d(c)
        }
    }

    override fun g(task: p_2): Any {
        // When task.h() holds, the report file is deleted and the result is true even if the
        // delete fails, because that failure is only logged.
        if (task.h()) {
            val report = task.f() as hf.b_2
            val logger = ef.b_2.a
            logger.b("Crashlytics report successfully enqueued to DataTransport: " + report.b)
            val file = report.c
            if (file.delete()) {
                logger.b("Deleted report file: " + file.path)
            } else {
                logger.d("Crashlytics could not delete report file: " + file.path, null)
            }
            return true
        }
        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.e())
        return false
    }

    /**
     * The bottom of the queried insets becomes bottom padding. Types 7 and 11 return
     * WindowInsetsCompat.CONSUMED instead of passing the incoming insets on.
     */
    override fun j(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (type) {
            7 -> {
                val statusBars = insets.getInsets(519)
                view.setPadding(
                    view.paddingLeft, view.paddingTop, view.paddingRight, statusBars.bottom
                )
                return WindowInsetsCompat.CONSUMED
            }
            11 -> {
                val statusBars = insets.getInsets(519)
                view.setPadding(
                    view.paddingLeft, view.paddingTop, view.paddingRight, statusBars.bottom
                )
                return WindowInsetsCompat.CONSUMED
            }
            // Type 13 neither pads the view nor consumes the insets.
            13 -> return insets
        }
        // Every other type uses mask 527 and still passes the insets on to later listeners.
        val statusBars = insets.getInsets(527)
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, statusBars.bottom)
        return insets
    }

    override fun onSelected(dialog: DialogHandle) {
        // Every branch dismisses the dialog. The default branch first sets a Timber tag and calls
        // MultiTypeHolder.logDebug.
        when (type) {
            5 -> dialog.dismiss()
            6 -> dialog.dismiss()
            8 -> {
                val names = SnapshotViewHolder.NAMES
                dialog.dismiss()
            }
            9 -> dialog.dismiss()
            10 -> dialog.dismiss()
            else -> {
                timber.log.Timber.tag("QueueColdStartPrompt")
                MultiTypeHolder.logDebug()
                dialog.dismiss()
            }
        }
    }

    /**
     * The extra argument is ignored, so this behaves like the primary constructor.
     */
    constructor(type: Int, obj: Any?) : this(type)

    companion object {
        @JvmStatic
        fun asShortcutManager(obj: Any?): ShortcutManager? = obj as ShortcutManager?
        @JvmStatic
        fun asBackInvokedDispatcher(obj: Any?): OnBackInvokedDispatcher? = obj as OnBackInvokedDispatcher?
        
        @JvmStatic
        fun getShortcutManagerClass(): Class<*> = ShortcutManager::class.java
        @JvmStatic
        fun setColorMode(configuration: Configuration, colorMode: Int) {
            configuration.colorMode = colorMode
        }
        
        @JvmStatic
        fun getSplitNames(info: ApplicationInfo): Array<String>? = info.splitNames
    }
}

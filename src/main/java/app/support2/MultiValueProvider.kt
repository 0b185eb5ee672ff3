/*
 * Implements several interfaces in one class: the constructor's kind picks which stored value
 * getValue reads, and other overrides build a RequestManager, a scheduler configuration, an empty
 * deque or ByteBuffer-backed media sources. The companion keeps a queue of timeout nodes shared
 * through static fields on TimeoutNode. scheduleNode creates the queue head and starts a daemon
 * watchdog thread on first use, then inserts nodes by expiry time. takeNode removes due nodes from
 * the front or waits. A saved-model lookup lets the picker skip its dialog when a model is already
 * chosen.
 */
package app.support2

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import androidx.fragment.app.FragmentManager
import app.callbacks.ModelPickerDialog
import app.callbacks.ModelSelectionCallback
import app.callbacks.ModelType
import app.scheduler.DeviceStateFlag
import app.scheduler.PriorityConfig
import app.scheduler.SchedulerConfig
import ceui.lisa.activities.Shaft
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.gms.internal.measurement.e9_2
import com.google.android.gms.internal.measurement.g9_2
import com.google.android.gms.internal.measurement.i7_2
import com.google.android.gms.internal.measurement.k7_2
import com.google.android.gms.internal.measurement.w6_2
import com.google.android.gms.internal.measurement.x6_2
import com.google.android.gms.internal.measurement.y6_2
import com.google.android.gms.internal.measurement.z6_2
import consumers.ValueConsumer
import coroutines.RangeLoadCoroutine
import factories.ObjectFactory
import java.io.IOException
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.TimeUnit
import listeners.ActionListener
import media.GoogleTranslator
import media.MediaSourceInitializer
import androidx.appcompat.view.menu.MenuPresenter.Callback as RefreshCallback
import androidx.appcompat.view.menu.MenuBuilder as Target
import delivery.JobPriority
import com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory as ManagerFactory
import com.bumptech.glide.manager.Lifecycle as ManagerLifecycle
import com.bumptech.glide.manager.RequestManagerTreeNode as ManagerTreeNode
import supply.InstanceSupplier
import timeout.TimeoutNode
import timeout.WatchdogThread
import values.ValueProvider

/**
 * kind is fixed at construction and only affects getValue; every other override ignores it.
 */
class MultiValueProvider(@JvmField val kind: Int) : ManagerFactory, ValueProvider, InstanceSupplier, ValueConsumer, RefreshCallback, ObjectFactory, MediaSourceInitializer {
    /**
     * Each branch calls get() on one holder before reading a() from another and casting the
     * result, so a stored value of another type throws ClassCastException. Any kind outside 3 to
     * 9, including 0 to 2, falls to the else branch.
     */
    override fun getValue(): Any? = when (kind) {
        3 -> {
            i7_2.v.get()
            k7_2.c.a() as Boolean
        }
        4 -> {
            w6_2.v.get()
            y6_2.a.a() as Boolean
        }
        5 -> {
            x6_2.v.get()
            z6_2.d0.a() as Long
        }

        6 -> {
            x6_2.v.get()
            z6_2.y.a() as Long
        }

        7 -> {
            x6_2.v.get()
            (z6_2.q.a() as Long).toInt()
        }

        8 -> {
            x6_2.v.get()
            z6_2.A.a() as String
        }

        9 -> {
            e9_2.v.get()
            g9_2.b.a() as Boolean
        }

        else -> {
            x6_2.v.get()
            z6_2.E.a() as String
        }
    }

    override fun onCloseMenu(target: Target, state: Boolean) = Unit

    /**
     * Builds a new RequestManager straight from the four inputs on each call, with no caching
     * here.
     */
    override fun build(glide: Glide, lifecycle: ManagerLifecycle, treeNode: ManagerTreeNode, context: Context): RequestManager = RequestManager(glide, lifecycle, treeNode, context)

    override fun onCreate(id: Any?) = Unit

    /**
     * Each call builds a fresh SchedulerConfig with DEFAULT, HIGHEST and VERY_LOW entries; only
     * VERY_LOW carries a flag, DEVICE_IDLE.
     */
    override fun get(): Any {
        val clock = RangeLoadCoroutine(12)
        val configs = HashMap<JobPriority, PriorityConfig>()
        val noFlags: Set<DeviceStateFlag>? = Collections.emptySet()
        if (noFlags == null) {
            throw NullPointerException("Null flags")
        }
        val defaultConfig = PriorityConfig(30000L, 86400000L, noFlags)
        configs[JobPriority.DEFAULT] = defaultConfig
        if (noFlags == null) {
            throw NullPointerException("Null flags")
        }
        val highestConfig = PriorityConfig(1000L, 86400000L, noFlags)
        configs[JobPriority.HIGHEST] = highestConfig
        if (noFlags == null) {
            throw NullPointerException("Null flags")
        }
        val idleFlags = arrayOf(DeviceStateFlag.DEVICE_IDLE)
        val veryLowFlags: Set<DeviceStateFlag>? = Collections.unmodifiableSet(HashSet(Arrays.asList(*idleFlags)))
        if (veryLowFlags == null) {
            throw NullPointerException("Null flags")
        }
        val veryLowConfig = PriorityConfig(86400000L, 86400000L, veryLowFlags)
        configs[JobPriority.VERY_LOW] = veryLowConfig
        // Throws unless every JobPriority value has a map entry, so adding a priority without a
        // config here fails at this point.
        if (configs.keys.size < JobPriority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<Any, Any>()
        return SchedulerConfig(clock, configs)
    }

    @Throws(IOException::class)
    override fun fetchPlaybackInfo(_extractor: MediaExtractor, googleTranslator: Any?) {
        // Any argument that is not a ByteBuffer, including null, makes this cast throw before the
        // data source is set.
        val data = googleTranslator as ByteBuffer
        _extractor.setDataSource(GoogleTranslator(data))
    }

    /**
     * Returns a new empty deque on every call, so callers never share one instance.
     */
    override fun removeAllStrokeRenderers(): Any = ArrayDeque<Any>()

    override fun onOpenSubMenu(node: Target) = false

    /**
     * Works like fetchPlaybackInfo, but for a metadata retriever, with the same cast rule for the
     * buffer argument.
     */
    override fun setRetrieverSource(bookshelf: MediaMetadataRetriever, googleTranslator: Any?) {
        val data = googleTranslator as ByteBuffer
        bookshelf.setDataSource(GoogleTranslator(data))
    }

    companion object {
        // Inserts the node into the watchdog queue, which is kept sorted by timeout.
        @JvmStatic
        fun scheduleNode(node: TimeoutNode, nanos: Long, hasDeadline: Boolean) {
            val lock = TimeoutNode.lock
            // The empty head node is created only once. It marks both that the queue exists and
            // that the watchdog thread has started.
            if (TimeoutNode.head == null) {
                TimeoutNode.head = TimeoutNode()
                WatchdogThread("Okio Watchdog").apply {
                    isDaemon = true
                    start()
                }
            }
            val now = System.nanoTime()
            // The earlier of the two limits wins. For example, with nanos of 5,000,000 and a
            // deadline 2,000,000 ns away, timeoutAt becomes now plus 2,000,000. Passing neither a
            // timeout nor a deadline is treated as impossible.
            if (nanos != 0L && hasDeadline) {
                node.timeoutAt = now + minOf(nanos, node.deadlineNanoTime() - now)
            } else if (nanos != 0L) {
                node.timeoutAt = now + nanos
            } else if (hasDeadline) {
                node.timeoutAt = node.deadlineNanoTime()
            } else {
                throw AssertionError()
            }
            val remaining = node.timeoutAt - now
            var prev = TimeoutNode.head!!
            var cur = prev.next
            // Comparing against now-relative offsets keeps the order correct when nanoTime wraps.
            // Using >= places a node after existing nodes with the same expiry.
            while (cur != null && remaining >= cur.timeoutAt - now) {
                prev = cur
                cur = cur.next
            }
            node.next = cur
            prev.next = node
            // The watchdog is woken only when the new node is now first, so it shortens its
            // current wait.
            if (prev === TimeoutNode.head) {
                TimeoutNode.condition.signal()
            }
        }

        // Returns the node that timed out, the head if the queue stayed idle, or null after waiting.
        @JvmStatic
        @Throws(InterruptedException::class)
        fun takeNode(): TimeoutNode? {
            val head = TimeoutNode.head!!
            val oldFirst = head.next
            // With an empty queue, the method returns the head only if the queue is still empty
            // and the full idle time has passed. A signal or early wake returns null instead.
            if (oldFirst == null) {
                val startNanos = System.nanoTime()
                TimeoutNode.condition.await(TimeoutNode.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                return if (TimeoutNode.head!!.next == null && System.nanoTime() - startNanos >= TimeoutNode.IDLE_TIMEOUT_NANOS) TimeoutNode.head else null
            }
            val waitNanos = oldFirst.timeoutAt - System.nanoTime()
            // The first node is not yet due, so the method waits at most until its expiry and
            // returns null so the caller checks again.
            if (waitNanos > 0L) {
                TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }
            val first = oldFirst
            val currentHead = TimeoutNode.head!!
            // The node is unlinked and its next cleared so it holds no link into the queue, and
            // state 2 records that it was taken.
            currentHead.next = first.next
            first.next = null
            first.state = 2
            return first
        }

        @JvmStatic
        fun findSelectedModel(): ModelType? {
            val name = Shaft.sSettings.getModelName()
            // Returns null for a missing or empty name and for a name that matches no ModelType
            // constant exactly, since the match is case-sensitive.
            if (name.isNullOrEmpty()) return null
            return ModelType.values().find { it.name == name }
        }

        @JvmStatic
        fun showModelPicker(fm: FragmentManager, listener: ActionListener) {
            val existing = findSelectedModel()
            // A saved model is passed on at once and no dialog is shown.
            if (existing != null) {
                listener.onModelSelected(existing)
                return
            }
            val callback = ModelSelectionCallback(1, listener)
            // The same tag is used for lookup and show, so repeated calls don't stack dialogs. A
            // call made while the dialog is open returns without attaching its listener.
            if (fm.findFragmentByTag("ModelPickerDialog") != null) {
                return
            }
            val dialog = ModelPickerDialog()
            dialog.onModelPicked = callback
            dialog.show(fm, "ModelPickerDialog")
        }
    }
}

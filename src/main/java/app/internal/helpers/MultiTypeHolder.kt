/*
 * Gathers many unrelated callbacks and helpers into one class whose holderType picks a role and
 * whose single state field holds the object that role works on, such as a RecyclerView, a consent
 * EnumMap, a ConnectivityManager, a Subscriber or a ClassLoader. Each instance method casts state
 * to the type its role needs, so an instance only works with the methods that match how it was
 * built. The companion holds stateless helpers: cache-file naming for a network cache, Cronet
 * provider filtering and sorting, JSON encoding of analytics events, and log calls that fan out to
 * every entry in AnalyticsHolder.holders. Cache lookups and writes go through getLottieCacheDir
 * and lottieCacheName, so a file written by writeCacheFile and one found by findCachedFile share a
 * naming scheme and differ only in the temp flag.
 */
package app.internal.helpers

import android.app.Service
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.coordinatorlayout.widget.CoordinatorParts
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerParts
import app.callbacks.SortKeyFunction
import app.core.AppDelegate
import app.core.MultiHandler
import app.lifecycle.AnalyticsListener
import app.lifecycle.AppHost
import app.lifecycle.ClientStub
import app.lifecycle.ConsentSource
import app.lifecycle.ErrorListener
import app.lifecycle.LogTypeMap
import app.lifecycle.MeasurementClient
import app.lifecycle.MessageLogger
import app.lifecycle.ServiceContext
import app.net.AnalyticsReceiver
import app.net.AnalyticsSession
import app.net.ApiResult
import app.network.NetworkStateListener
import app.subsampling.HashCombiner
import app.session2.GoogleTranslator
import async.Subscriber
import cards.SnapshotCard
import cronet.TaskGroup
import cronet.TaskRunner
import delivery.EventPayload
import delivery.JobPriority
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Callback
import ki.p_2
import kinds.ValueKind
import kotlin.reflect.KClass
import loader.ItemLoadCoroutine
import analytics.AnalyticsHolder
import menu.RefreshCallback
import navigation.NavigationClickListener
import org.json.JSONException
import org.json.JSONObject
import outbox.ActionOutbox
import permission.HitSpan
import permission.PermissionUtils
import permission.Recorder
import permission.SnapshotManifest
import predicate.ActionPredicateHandler
import predicate.PredicateHandler
import provider.TransportProvider
import queue.QueueHelper
import recycler.BoundsCheckCallback
import recycler.SnapshotViewHolder
import app.ui.view.s_2
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.lang.ref.Reference
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.EnumMap

class MultiTypeHolder(holderType: Int, initialValue: Any?) :

    AnalyticsListener,
    SnapshotManifest,
    s_2,
    ListUpdateCallback,
    MenuPresenter.Callback,
    Callback<Any?>,
    SnapshotViewHolder,
    BoundsCheckCallback,
    RefreshCallback {

    // Selects which role this instance plays and what the state holds.
    val holderType: Int = holderType
    /**
     * Each method casts this to one type, so a method whose type doesn't match the current state
     * throws ClassCastException; for example, toString reads it as a consent map only when
     * holderType is 2.
     */
    var state: Any? = initialValue

    /**
     * The flag is ignored and state starts as null.
     */
    constructor(holderType: Int, flag: Boolean) : this(holderType, null)

    /**
     * The default state depends on the type: 12 gives QueueHelper(13, false), 23 gives an empty
     * ThreadLocal, and any other value gives an empty EnumMap keyed by ErrorListener.
     */
    constructor(holderType: Int) : this(
        holderType,
        when (holderType) {
            12 -> QueueHelper(13, false)
            23 -> ThreadLocal<String>()
            else -> EnumMap<ErrorListener, ConsentSource>(ErrorListener::class.java)
        }
    )

    /**
     * Copies into a fresh map so that later setConsent calls never change the caller's map; type 2
     * also makes toString encode the map.
     */
    constructor(source: EnumMap<ErrorListener, ConsentSource>) : this(2) {
        val copy = EnumMap<ErrorListener, ConsentSource>(ErrorListener::class.java)
        copy.putAll(source)
        state = copy
    }

    /**
     * Stores the manager as state, which checkActiveNetwork later casts back, and registers the
     * listener only when the service is present.
     */
    constructor(context: Context) : this(8, null) {
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager?
        state = connectivityManager
        val callback = NetworkStateListener(1, this)
        // The request matches only networks that report internet capability, so the listener is
        // told only about such networks.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        if (connectivityManager != null) {
            connectivityManager.registerNetworkCallback(request, callback)
        }
        if (connectivityManager != null) {
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                val caps = connectivityManager.getNetworkCapabilities(activeNetwork)
                if (caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                }
            }
        }
    }

    /**
     * Type 27 with the runner as state.
     */
    constructor(runner: TaskRunner, flag: Int) : this(27, runner) {
        ArrayList<Any?>()
    }

    companion object {
        /** These log calls, as the callers that log through a logger name them. */
        val logger get() = this

        // Builds the cache file name; names too long for the file system are replaced by their MD5 hex.
        fun lottieCacheName(
            url: String,
            format: ArchiveFormat,
            lottieTemp: Boolean
        ): String {
            // With lottieTemp set the extension gets a ".temp" prefix, which gives
            // writeCacheFile's in-progress files names that findCachedFile never asks for.
            var ext = format.extension
            if (lottieTemp) {
                ext = ".temp$ext"
            }
            var sb: String? = url
                .replace(Regex("\\W+"), "")
            // 13 is the length of "lottie_cache_", so the final name stays within 255 characters;
            // with a 5-character extension plus ".temp" the stripped URL may have at most 232
            // characters before it is hashed.
            if (sb!!.length > 255 - 13 - ext.length) {
                val digest: MessageDigest
                try {
                    digest = MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    // Without MD5 the stripped name is cut to the largest length that still fits.
                    sb =
                        sb.substring(0, 255 - 13 - ext.length)
                    return HashCombiner.concat(
                        "lottie_cache_", sb, ext
                    )
                }
                // Hashes the stripped name rather than the raw URL, giving a fixed 32-character
                // hex name.
                val hashBytes = digest.digest(sb.toByteArray())
                val sb0 = StringBuilder()
                for (b in hashBytes) {
                    // "%02x" on a Byte always gives two digits, with negative bytes shown as their
                    // unsigned value.
                    sb0.append(String.format("%02x", b))
                }
                sb = sb0.toString()
            }
            return HashCombiner.concat("lottie_cache_", sb, ext)
        }

        /**
         * Mutates the given list in place: it removes disabled providers and then sorts the rest
         * with SortKeyFunction(25).
         */
        fun sortEnabledProviders(providers: ArrayList<TaskGroup>) {
            if (providers.isEmpty()) {
                // An empty input list fails before filtering, so the message can tell "none found"
                // apart from "all disabled".
                throw RuntimeException(
                    "Unable to find any Cronet provider. Have you included all necessary jars?"
                )
            }
            // The iterator's remove is used because removing from the list inside a for-each loop
            // would throw ConcurrentModificationException.
            val iterator = providers.iterator()
            while (iterator.hasNext()) {
                if (!iterator.next().provider.isEnabled) {
                    iterator.remove()
                }
            }
            if (providers.isEmpty()) {
                throw RuntimeException(
                    "All available Cronet providers are disabled. A provider should be enabled before it can be used."
                )
            }
            Collections.sort(providers, SortKeyFunction(25))
        }

        /**
         * Sends the arguments to every registered holder at DEBUG; each holder gets its own copy
         * of the array, so changes one holder makes don't reach the next. With no holders nothing
         * happens.
         */
        fun logMessage(vararg args: Any?) {
            for (holder in AnalyticsHolder.holders) {
                val copy = args.copyOf()
                holder.log(Log.DEBUG, copy)
            }
        }

        /**
         * Same fan-out at INFO, identical to logNotice.
         */
        fun logInfo(vararg args: Any?) {
            for (holder in AnalyticsHolder.holders) {
                val copy = args.copyOf()
                holder.log(Log.INFO, copy)
            }
        }

        /**
         * Produces {"name": action, "parameters": {...}} with every bundle key copied as is; a
         * null action leaves out the "name" key, since JSONObject.put with a null value removes
         * the mapping.
         */
        fun eventToJson(action: String?, bundle: Bundle): String? {
            val json = JSONObject()
            val params = JSONObject()
            for (key in bundle.keySet()) {
                params.put(key, bundle.get(key))
            }
            json.put("name", action)
            json.put("parameters", params)
            return json.toString()
        }

        /**
         * Fans out at ERROR, like logFailure.
         */
        fun logZero(vararg args: Any?) {
            for (holder in AnalyticsHolder.holders) {
                val copy = args.copyOf()
                holder.log(Log.ERROR, copy)
            }
        }

        /**
         * Fans out at VERBOSE.
         */
        fun logVerbose(vararg args: Any?) {
            for (holder in AnalyticsHolder.holders) {
                val copy = args.copyOf()
                holder.log(Log.VERBOSE, copy)
            }
        }

        /**
         * Calls remove on each holder's state.
         */
        fun resetAll() {
            for (holder in AnalyticsHolder.holders) {
                holder.state.remove()
            }
        }

        /**
         * Fans out at WARN.
         */
        fun logWarning(vararg args: Any?) {
            for (holder in AnalyticsHolder.holders) {
                val copy = args.copyOf()
                holder.log(Log.WARN, copy)
            }
        }

        /**
         * Fans out at DEBUG, like logMessage and logOutput.
         */
        fun logDebug(vararg args: Any?) {
            for (holder in AnalyticsHolder.holders) {
                val copy = args.copyOf()
                holder.log(Log.DEBUG, copy)
            }
        }

        fun logFailure(vararg args: Any?) {
            for (holder in AnalyticsHolder.holders) {
                val copy = args.copyOf()
                holder.log(Log.ERROR, copy)
            }
        }

        fun logNotice(vararg args: Any?) {
            for (holder in AnalyticsHolder.holders) {
                val copy = args.copyOf()
                holder.log(Log.INFO, copy)
            }
        }

        fun logOutput(vararg args: Any?) {
            for (holder in AnalyticsHolder.holders) {
                val copy = args.copyOf()
                holder.log(Log.DEBUG, copy)
            }
        }

        // Queries the active network's capabilities; the result is not kept.
        fun checkActiveNetwork(c: MultiTypeHolder) {
            // Expects a holder built from a Context, whose state is a ConnectivityManager or null.
            val mgr = c.state as ConnectivityManager?
            if (mgr != null) {
                val activeNetwork = mgr.activeNetwork
                if (activeNetwork != null) {
                    val caps = mgr.getNetworkCapabilities(activeNetwork)
                    if (caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                        caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    }
                }
            }
        }

        /**
         * Fans out at ASSERT, the highest Log priority.
         */
        fun logYell(vararg args: Any?) {
            for (holder in AnalyticsHolder.holders) {
                val copy = args.copyOf()
                holder.log(Log.ASSERT, copy)
            }
        }
    }

    /**
     * Checks the JSON, ZIP and GZIP names in that order and returns the first that exists, or
     * null; only final names are looked up, never the ".temp" ones writeCacheFile produces.
     */
    fun findCachedFile(url: String): File? {
        val jsonFile = File(
            getLottieCacheDir(),
            lottieCacheName(url, ArchiveFormat.JSON, false)
        )
        if (jsonFile.exists()) {
            return jsonFile
        }
        val zipFile = File(
            getLottieCacheDir(),
            lottieCacheName(url, ArchiveFormat.ZIP, false)
        )
        if (zipFile.exists()) {
            return zipFile
        }
        val gzipFile = File(
            getLottieCacheDir(),
            lottieCacheName(url, ArchiveFormat.GZIP, false)
        )
        return if (gzipFile.exists()) {
            gzipFile
        } else null
    }

    /**
     * Requires an ActionOutbox state and is true when either pending flag is set.
     */
    fun hasPendingFlags(): Boolean {
        return (state as ActionOutbox).pendingFlagA || (state as ActionOutbox).pendingFlagB
    }

    /**
     * Requires a TransportProvider state; the transport is named "FIREBASE_APPQUALITY_SESSION"
     * with "json" encoding and uses MultiHandler(25, this) as the payload transformer.
     */
    fun sendAppQualityEvent(e: GoogleTranslator) {
        val transportFactory = (state as TransportProvider).get() as ub.e_2
        val transportNameValueEncoding = ub.b_2("json")
        val payloadTransformer = MultiHandler(25, this)

        // The event is wrapped with default priority and passed, with NavigationClickListener(15),
        // to the created transport's C.
        transportFactory.createTransport(
            "FIREBASE_APPQUALITY_SESSION",
            transportNameValueEncoding,
            payloadTransformer,
        ).C(
            EventPayload(e, JobPriority.DEFAULT),
            NavigationClickListener(15),
        )
    }

    /**
     * Hides the view only while it is attached to a parent, but always calls update(0) on the
     * SnapshotCard state.
     */
    fun hideView(v: View) {
        if (v.parent != null) {
            v.visibility = View.GONE
        }
        (state as SnapshotCard).update(0)
    }

    /**
     * A plain file in the way of the directory name is deleted first so that mkdirs can create the
     * directory; mkdirs's result is not checked.
     */
    fun getLottieCacheDir(): File {
        val cacheDir = File((state as ItemLoadCoroutine).context.cacheDir, "lottie_network_cache")
        if (cacheDir.isFile) {
            cacheDir.delete()
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return cacheDir
    }

    /**
     * The detach callback and clearAnimation run before removeViewAt so the child is released
     * while it is still in the RecyclerView; removeViewAt runs even when no child exists at that
     * index.
     */
    fun removeRecyclerChild(position: Int) {
        val recyclerView = state as RecyclerView
        val child = recyclerView.getChildAt(position)
        if (child != null) {
            RecyclerParts.dispatchChildDetached(recyclerView, child)
            child.clearAnimation()
        }
        recyclerView.removeViewAt(position)
    }

    /**
     * Each holder's state must be a ThreadLocal, and the tag is set only for the calling thread.
     */
    fun setThreadTag(tag: String) {
        for (holder in AnalyticsHolder.holders) {
            (holder.state as ThreadLocal<String?>).set(tag)
        }
    }

    /**
     * Streams the input into the temp-named file in 1024-byte chunks and returns that file; read
     * or write errors propagate, while the finally block still closes the input stream.
     */
    fun writeCacheFile(url: String, fileStream: InputStream, format: ArchiveFormat): File? {
        val hashedLottieCacheName = lottieCacheName(url, format, true)
        val temp = File(getLottieCacheDir(), hashedLottieCacheName)
        try {
            FileOutputStream(temp).use { output ->
                val buffer = ByteArray(1024)
                var read: Int
                while (fileStream.read(buffer).also { read = it } != -1) {
                    output.write(buffer, 0, read)
                }
                output.flush()
            }
        } finally {
            fileStream.close()
        }
        return temp
    }

    /**
     * Requires an AppHost state and chooses a logger from the kind that typeCode maps to through
     * ValueKind.toIndex and LogTypeMap.map.
     */
    fun logToLogger(
        typeCode: Int,
        message: String?,
        composites: List<*>,
        lonBits: Boolean,
        flagBit: Boolean
    ) {
        val host = state as AppHost
        // Kinds 2 and 3 choose their variant by the flags: lonBits wins, otherwise a false flagBit
        // picks the default and a true one the alternative; for example, kind 3 with lonBits false
        // and flagBit true uses secondaryAlt. Unmapped kinds use fallback.
        val logger: MessageLogger = when (LogTypeMap.map[ValueKind.toIndex(typeCode)]) {
            1 -> host.getLoggers().general
            2 -> if (lonBits) {
                host.getLoggers().primaryWithFlag
            } else if (!flagBit) {
                host.getLoggers().primaryDefault
            } else {
                host.getLoggers().primaryAlt
            }

            3 -> if (lonBits) {
                host.getLoggers().secondaryWithFlag
            } else if (!flagBit) {
                host.getLoggers().secondaryDefault
            } else {
                host.getLoggers().secondaryAlt
            }

            4 -> host.getLoggers().tertiary
            else -> host.getLoggers().fallback
        }
        // With one or two composites the message comes last, with three it comes first, and with
        // none or more than three only the message is logged.
        when (composites.size) {
            1 -> logger.log(composites[0], message)
            2 -> logger.log(composites[0], composites[1], message)
            3 -> logger.log(message, composites[0], composites[1], composites[2])
            else -> logger.log(message)
        }
    }

    /**
     * Maps 30 to INITIALIZATION, both 0 and -20 to API, -10 to MANIFEST and -30 to TCF; any other
     * code, such as 15, stores UNSET.
     */
    fun setConsentFromCode(type: ErrorListener, encodedValue: Int) {
        val v = when (encodedValue) {
            30 -> ConsentSource.INITIALIZATION
            0 -> ConsentSource.API
            -10 -> ConsentSource.MANIFEST
            -20 -> ConsentSource.API
            -30 -> ConsentSource.TCF
            else -> ConsentSource.UNSET
        }
        (state as EnumMap<ErrorListener, ConsentSource>).put(type, v)
    }

    /**
     * Replaces any consent already stored for the type.
     */
    fun setConsent(type: ErrorListener, consent: ConsentSource) {
        (state as EnumMap<ErrorListener, ConsentSource>).put(type, consent)
    }

    /**
     * Builds a ClientStub from the Service state and attaches its service context before returning
     * it.
     */
    fun getMeasurement(): ServiceContext? {
        val serviceContext =
            ClientStub.create((state as Service), null, null).serviceContext
        ClientStub.attach(serviceContext)
        return serviceContext
    }

    /**
     * This and the other list-update callbacks forward unchanged to the matching notify call on
     * the Adapter state.
     */
    override fun onInserted(positionStart: Int, itemCount: Int) {
        (state as RecyclerView.Adapter<*>).notifyItemRangeInserted(positionStart, itemCount)
    }

    /**
     * Works on the root menu, since panels hold root menus; when none of the panels holds it,
     * nothing is closed.
     */
    override fun onCloseMenu(menu: MenuBuilder, userInitiated: Boolean) {
        var menu = menu
        val appDelegate = state as AppDelegate
        val menuRoot = menu.rootMenu
        val isSubmenu = menuRoot !== menu
        if (isSubmenu) {
            menu = menuRoot
        }
        val panels = appDelegate.panels
        for (i in 0 until (panels?.size ?: 0)) {
            val panel = panels!![i]
            if (panel != null) {
                if (panel.menu === menu) {
                    if (isSubmenu) {
                        // A submenu's panel is reopened with the root menu before it is closed.
                        appDelegate.openPanel(panel.featureId, panel, menuRoot)
                        // A submenu close always counts as user-initiated here, whatever
                        // userInitiated says.
                        appDelegate.closePanel(panel, true)
                    } else {
                        appDelegate.closePanel(panel, userInitiated)
                    }
                    // Only the first matching panel is handled.
                    return
                }
            }
        }
    }

    override fun onRemoved(positionStart: Int, itemCount: Int) {
        (state as RecyclerView.Adapter<*>).notifyItemRangeRemoved(positionStart, itemCount)
    }

    /**
     * Later recordBreadcrumb calls read this receiver back from state.
     */
    override fun setAnalyticsReceiver(receiver: AnalyticsReceiver) {
        this.state = receiver
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d(
                "FirebaseCrashlytics",
                "Registered Firebase Analytics event receiver for breadcrumbs",
                null
            )
        }
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        (state as RecyclerView.Adapter<*>).notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * The bottom edge that children may use: the LayoutManager's height minus its bottom padding.
     */
    override val endBound: Int
        get() {
            val rv = state as RecyclerView.LayoutManager
            return rv.height - rv.paddingBottom
        }

    /**
     * The top edge of the decorated view, including its top margin; the view and its layout params
     * must be non-null.
     */
    override fun getViewTopMargin(view: View?): Int {
        val layoutParams =
            view!!.layoutParams as RecyclerView.LayoutParams?
        val layoutManager = state as RecyclerView.LayoutManager
        return layoutManager.getDecoratedTop(view) - layoutParams!!.topMargin
    }

    /**
     * Reacts only to request code 96 read from extras; other codes are ignored.
     */
    override fun onPermissionsResult(permissions: Array<String?>?, extras: Bundle) {
        val requestCode = extras.getInt("KEY_FROM_INTENTION")
        val state = state as HitSpan
        val fHandle: Reference<Recorder?>? = state.hitRef

        if (requestCode == 96) {
            // contextRef.get() may be null by now, and the result depends on how PermissionUtils
            // handles that.
            val granted = PermissionUtils.hasPermissions(
                state.contextRef.get(),
                permissions!!
            )
            val callback = state.geoCallback
            if (callback != null) {
                if (granted) {
                    callback.invoke(state.geoOrigin, true, false)
                } else {
                    callback.invoke(state.geoOrigin, false, false)
                }
                // Clearing the callback and origin makes sure the pending callback is answered at
                // most once.
                state.geoCallback = null
                state.geoOrigin = null
            }
            // A recorder is called only on denial and only if it has not been collected; hitRef
            // must not be null on this path.
            if (!granted && fHandle!!.get() != null) {
                fHandle.get()!!.record(
                    "Location",
                    PermissionUtils.LOCATION_TAG, "Location"
                )
            }
        }
    }

    override fun logAnalyticsEvent(sourceString: String?, name: String?, params: Bundle?) {
        val client = state as MeasurementClient
        // A null or empty source counts as unknown: the event is not sent and only a notice is
        // logged, and only when a client stub exists.
        if (TextUtils.isEmpty(sourceString)) {
            if (client.clientStub != null) {
                val serviceContext = client.clientStub!!.serviceContext
                ClientStub.attach(serviceContext)
                serviceContext.logger.log(name, "AppId not known when logging event")
            }
        } else {
            // Known sources are handed to the client's executor, so logging happens off the
            // caller's thread.
            client.getExecutor()
                .execute(
                    androidx.room.m0(this, sourceString, name, params, 6, false)
                )
        }
    }

    /**
     * Requires a CoordinatorLayout state; it does work only when the insets differ from the last
     * ones stored, so repeated identical dispatches are no-ops.
     */
    override fun j(
        v: View,
        originalInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        var insets: WindowInsetsCompat = originalInsets

        val coordinatorLayout =
            state as CoordinatorLayout
        if (coordinatorLayout.lastWindowInsets != originalInsets) {
            CoordinatorParts.setLastInsets(coordinatorLayout, originalInsets)

            // The status bar background is drawn only when there is a top system inset, for
            // example a top inset of 24 turns it on and 0 turns it off.
            CoordinatorParts.setDrawStatusBarBackground(
                coordinatorLayout,
                originalInsets.systemWindowInsetTop > 0
            )
            // Drawing is skipped only when there is neither a status bar background nor a layout
            // background.
            coordinatorLayout.setWillNotDraw(
                !CoordinatorParts.drawsStatusBarBackground(coordinatorLayout)
                    && coordinatorLayout.getBackground() == null
            )

            // Only children that fit system windows and have a behavior take part, in child order,
            // and the loop stops at the first behavior that consumes the insets.
            if (!insets.isConsumed()) {
                var i = 0
                val z = coordinatorLayout.getChildCount()
                while (i < z) {
                    val child: View = coordinatorLayout.getChildAt(i)
                    if (child.getFitsSystemWindows()
                        && (child.getLayoutParams() as CoordinatorLayout.LayoutParams)
                            .behavior != null
                    ) {
                        @Suppress("UNCHECKED_CAST")
                        val behavior = (child.getLayoutParams() as CoordinatorLayout.LayoutParams)
                            .behavior as CoordinatorLayout.Behavior<View>
                        insets = behavior.onApplyWindowInsets(coordinatorLayout, child, insets)
                        if (insets.isConsumed()) {
                            break
                        }
                    }
                    i++
                }
            }
            // A layout pass is requested so the children are placed against the new insets.
            coordinatorLayout.requestLayout()
        }
        // The original insets are returned, whatever the behaviors consumed.
        return originalInsets
    }

    override fun onChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        (state as RecyclerView.Adapter<*>).notifyItemRangeChanged(positionStart, itemCount, payload)
    }

    /**
     * Does nothing until setAnalyticsReceiver has stored a receiver; params must not be null.
     */
    override fun recordBreadcrumb(message: String?, params: Bundle?) {
        val analyticsListener =
            (state as AnalyticsReceiver?)
        if (analyticsListener != null) {
            try {
                val serialized = eventToJson(message, params!!)
                // The serialized event gets the "$A$:" prefix.
                val log = "\$A\$:$serialized"
                val session: AnalyticsSession = analyticsListener.session
                // The value is the current time in milliseconds minus the session's startTime.
                val tsSeconds = System
                    .currentTimeMillis() - session.startTime
                session.services.executor
                    .execute(
                        ApiResult(session, tsSeconds, log, 0)
                    )
            } catch (jsonException: JSONException) {
                // Serialization errors are logged and the breadcrumb is dropped, so they never
                // reach the caller.
                Log.w(
                    "FirebaseCrashlytics",
                    "Unable to serialize Firebase Analytics event to breadcrumb.",
                    null
                )
            }
        }
    }

    /**
     * Only the root menu, while the menu is enabled and not closing, is reported to the window
     * callback.
     */
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        val appDelegate = state as AppDelegate
        if ((menu === menu.rootMenu) && appDelegate.menuEnabled) {
            val actionCallback = appDelegate.window.getCallback()
            if (actionCallback != null && !appDelegate.menuClosing) {
                actionCallback.onMenuOpened(108, menu)
            }
        }
        // Always claims the submenu, even when nothing was reported.
        return true
    }

    /**
     * The throwable is passed through vh.a_2.b before being emitted; it must not be null.
     */
    override fun onFailure(call: Call<Any?>?, throwable: Throwable?) {
        (state as Subscriber).emit(vh.a_2.b(throwable!!))
    }

    override fun onResponse(call: Call<Any?>?, response: Response<Any?>) {
        val subscriber = state as Subscriber
        // A non-successful HTTP status is wrapped in an HttpException built from the response and
        // emitted through the same path as onFailure, so the subscriber gets either a body or a
        // wrapped error.
        if (response.raw().isSuccessful) {
            subscriber.emit(response.body())
        } else {
            subscriber.emit(vh.a_2.b(HttpException(response)))
        }
    }

    /**
     * The top edge that children may use, equal to the LayoutManager's top padding.
     */
    override val startBound: Int
        get() {
            val rv = state as RecyclerView.LayoutManager
            return rv.paddingTop
        }

    /**
     * The bottom edge of the decorated view, including its bottom margin.
     */
    override fun getViewBottomMargin(view: View?): Int {
        val lp =
            view!!.layoutParams as RecyclerView.LayoutParams?
        return (state as RecyclerView.LayoutManager).getDecoratedBottom(view) + lp!!.bottomMargin
    }

    /**
     * Throws when there is no child at the index.
     */
    override fun getChildViewAt(index: Int): View {
        val recyclerView = state as RecyclerView.LayoutManager
        return recyclerView.getChildAt(index)!!
    }

    override fun toString(): String {
        return when (holderType) {
            2 -> {
                // Starts with "1" and appends one code per ErrorListener value in declaration
                // order, using UNSET's code for types that are missing from the map.
                val sb = StringBuilder("1")
                for (type in ErrorListener.values()) {
                    val v = (state as EnumMap<ErrorListener, ConsentSource>)[type]
                        ?: ConsentSource.UNSET
                    sb.append(v.code)
                }
                sb.toString()
            }

            else -> super.toString()
        }
    }

    /**
     * Requires a ClassLoader state and returns a dynamic Predicate proxy whose calls all go to a
     * PredicateHandler; loadClass throws if that class cannot be found.
     */
    fun createPredicateProxy(
        generatedPredicate: KClass<*>?,
        finalizedPredicate: KClass<*>?,
        boundPredicate: p_2?
    ): Any {
        val h: InvocationHandler = PredicateHandler(
            generatedPredicate, finalizedPredicate, boundPredicate
        )
        val cl = (state as ClassLoader)
        val predicateClass = cl.loadClass("java.util.function.Predicate")
        return Proxy.newProxyInstance(
            cl,
            arrayOf(predicateClass),
            h
        )
    }

    /**
     * Same as createPredicateProxy, but with calls routed to an ActionPredicateHandler.
     */
    fun createPredicateProxyFor(
        properties: KClass<*>?,
        graph: Function1<Any?, Any?>?
    ): Any {
        val h: InvocationHandler =
            ActionPredicateHandler(properties, graph)
        val cl = (state as ClassLoader)
        val predicateClass = cl.loadClass("java.util.function.Predicate")
        return Proxy.newProxyInstance(
            cl,
            arrayOf(predicateClass),
            h
        )
    }
}

/*
 * Shared static helpers in one companion object, plus an abstract instance side that concrete
 * subclasses complete. Snapshot cache work runs through listSnapshots: trimSnapshotCache calls it
 * again after each deletion, and requireSnapshot loads one snapshot through readAutoManifest.
 * requestWithRetry turns a failed fetch into a RetryDecision or FailDecision, and
 * computeBackoffDelay turns an attempt count into a wait. The image geometry helpers take sizes
 * packed into Long values and get their base layout from getCropRect or getCropIntRect, which
 * build a ScaleLayout. The instance side has temp-file font loading, weight-based font matching,
 * and abstract reflection, compare-and-set and font-family hooks.
 */
package app.ai.upscale

import analytics.AnalyticsHolder
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.media.session.a_2
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import app.artwork.ArtworkFragment
import artwork.ChipClickListener
import androidx.core.graphics.TypefaceCompatUtil
import androidx.core.provider.FontsContractCompat
import androidx.core.content.res.FontResourcesParserCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.room.util.getColumnIndex
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import builders.TreeNode
import app.callbacks.SortKeyFunction
import ceui.lisa.activities.Shaft
import ceui.lisa.models.WorkTag
import ceui.pixiv.actions.FlagProvider
import ceui.pixiv.actions.TagListHolder
import ceui.pixiv.db.AppDatabase2
import ceui.pixiv.pshaft.R
import ceui.pixiv.services.ServicesProvider
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.google.android.gms.internal.measurement.k4
import com.tencent.mmkv.MMKV
import components.ComponentDefinition
import components.ComponentKey
import components.ComponentNode
import components.DependencyCycleException
import concurrent.AsyncResult
import concurrent.ListenerNode
import concurrent.WaiterNode
import common.AppContext
import app.databinding.DescriptionViewHolder
import app.exception.SnapshotException
import geometry.FloatRect
import geometry.IntRect
import geometry.Offset
import geometry.Offsets
import geometry.ScaleFactor
import geometry.Size
import app.dialog.DialogUtils
import helpers.NamedThreadFactory
import layout.ScaleLayout
import app.network.response.Illust
import muting.MuteTagSheet
import app.queue.FailDecision
import app.queue.PendingAction
import app.queue.QueuePolicy
import queue.QueueSentinel
import app.queue.RetryDecision
import app.queue.RetryType
import retrofit2.HttpException
import scaling.Alignment
import scaling.ContentScale
import scaling.LayoutDirection
import schema.ForeignKeyRow
import androidx.room.util.TableInfo
import selection.SelectTagBottomSheet
import selectors.FontWeightBox
import app.snapshot.AutoSnapshotSummary
import app.snapshot.SnapshotComparator
import app.snapshot.resolveSafeFile
import app.snapshot.toSnapshotInfo
import app.snapshot.validateSnapshotId
import app.snapshot.SnapshotLoadResult
import app.snapshot.SnapshotManifest
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import support.PixelRounding
import support.SnapshotStore
import java.io.File
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.random.Random

abstract class CommonHelpers {

    constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    constructor(@Suppress("UNUSED_PARAMETER") variant: Int)

    companion object {
        // Volatile, so a value written on one thread is visible to readers on other threads; null
        // is a third state besides true and false.
        @JvmField
        @Volatile
        var glSupported: Boolean? = null

        // 200 MiB, which is 209,715,200 bytes; trimSnapshotCache compares the summed snapshot
        // sizes against this limit.
        private const val MAX_CACHE_SIZE: Long = 200L * 1024 * 1024

        /** The application that [context] belongs to. */
        @JvmStatic
        fun getApplication(context: Context): Application = context.applicationContext as Application

        // Reads one attribute from the platform Animation_Activity style and returns its resource
        // id, or -1 when the style does not set that attribute.
        @JvmStatic
        fun getThemeResourceId(context: Context, attr: Int): Int {
            val ta = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
            val resId = ta.getResourceId(0, -1)
            // The TypedArray is recycled before returning, so it is released on every path that
            // reaches this line.
            ta.recycle()
            return resId
        }

        // Deletes auto snapshots from oldest timestamp upward until their combined size is at most
        // MAX_CACHE_SIZE. For example, snapshots of 120, 60 and 50 MiB total 230 MiB, so the
        // oldest is removed and the rest are measured again.
        @JvmStatic
        fun trimSnapshotCache(context: Context) {
            while (true) {
                // The list is rebuilt on each pass, so sizes that listSnapshots recomputes from
                // disk reflect the previous deletion.
                val snapshots = listSnapshots(context)
                if (snapshots.isEmpty()) break
                val total = snapshots.sumOf { it.totalSize }
                if (total <= MAX_CACHE_SIZE) break

                val oldest = snapshots.minByOrNull { it.manifest.timestamp } ?: break
                val deleted = SnapshotStore.deleteSnapshot(context, oldest.manifest.snapshotId)
                // When a deletion fails, the oldest entry would be picked again forever, so the
                // loop stops and leaves the cache over the limit.
                if (!deleted) break
            }
        }

        // Scans every subdirectory of the snapshot base directory under filesDir. It keeps only
        // directories that hold a readable auto_manifest.json whose snapshotId matches the
        // directory name. It returns an empty list when the base directory is missing or cannot be
        // listed.
        @JvmStatic
        fun listSnapshots(context: Context): List<AutoSnapshotSummary> {
            val baseDir = File(context.filesDir, "ShaftSnapshots")
            val dirs = baseDir.listFiles()?.filter { it.isDirectory } ?: return emptyList()
            return dirs.mapNotNull { dir ->
                // Directories with a manual manifest are not auto snapshots
                if (File(dir, "manifest.json").isFile) return@mapNotNull null
                val manifestFile = File(dir, "auto_manifest.json")
                // Read or parse failures are swallowed by runCatching, so a corrupt manifest drops
                // that directory instead of failing the whole scan.
                val manifest = runCatching {
                    if (manifestFile.isFile) {
                        Shaft.sGson.fromJson(
                            manifestFile.readText(Charsets.UTF_8),
                            SnapshotManifest::class.java
                        )
                    } else null
                }.getOrNull() ?: return@mapNotNull null
                // A manifest whose id differs from its directory name is skipped, so later lookups
                // by id always point at the directory the summary came from.
                if (dir.name != manifest.snapshotId) return@mapNotNull null

                var fileCount = manifest.fileCount
                var totalSize = manifest.totalSize
                // When the manifest stores a non-positive count or size, both values are
                // recomputed by walking every file under the directory. A manifest with fileCount
                // 0 is therefore measured from disk even if its totalSize is set.
                if (fileCount <= 0 || totalSize <= 0L) {
                    var count = 0
                    var size = 0L
                    dir.walkTopDown().forEach { f ->
                        if (f.isFile) {
                            count++
                            size += f.length()
                        }
                    }
                    fileCount = count
                    totalSize = size
                }

                // The cover path is resolved through resolveSafeFile relative to the snapshot
                // directory. Any exception, or a result that is not a regular file, leaves the
                // summary with no cover.
                val coverFile = if (manifest.coverFile != null) {
                    try {
                        val f = resolveSafeFile(dir, manifest.coverFile!!)
                        if (f.isFile) f else null
                    } catch (_: Throwable) { null }
                } else null

                AutoSnapshotSummary(manifest, fileCount, totalSize, coverFile)
            }.sortedWith(SnapshotComparator(0))
        }

        // Throws SnapshotException when readAutoManifest finds no usable manifest. Otherwise it
        // hands the manifest, converted with toSnapshotInfo, to SnapshotStore.loadSnapshot.
        @JvmStatic
        fun requireSnapshot(context: Context, snapshotId: String): SnapshotLoadResult {
            val autoManifest = readAutoManifest(context, snapshotId)
                ?: throw SnapshotException(0, "自动快照不存在或 auto_manifest 损坏: $snapshotId")
            return SnapshotStore.loadSnapshot(context, snapshotId, autoManifest.toSnapshotInfo())
        }

        @JvmStatic
        fun readAutoManifest(context: Context, snapshotId: String): SnapshotManifest? {
            val baseDir = File(context.filesDir, "ShaftSnapshots")
            // validateSnapshotId runs before the id is joined onto the base directory path, so its
            // checks apply before any file is opened.
            validateSnapshotId(snapshotId)
            val dir = File(baseDir, snapshotId)
            val manifestFile = File(dir, "auto_manifest.json")
            // Returns null both when auto_manifest.json is absent and when reading or parsing it
            // throws.
            return runCatching {
                if (manifestFile.isFile) {
                    Shaft.sGson.fromJson(
                        manifestFile.readText(Charsets.UTF_8),
                        SnapshotManifest::class.java
                    )
                } else null
            }.getOrNull()
        }

        @JvmStatic
        fun <T> singletonSet(element: T): Set<T> =
            java.util.Collections.singleton(element)

        // Assumes the application object implements ServicesProvider; the cast throws
        // ClassCastException otherwise.
        @JvmStatic
        fun getServicesProvider(context: Context): ServicesProvider =
            context.applicationContext as ServicesProvider

        @JvmStatic
        fun getDatabase(fragment: Fragment): AppDatabase2 =
            getDatabase(fragment.requireActivity())

        // The Fragment overload above goes through requireActivity, which throws when the fragment
        // is not attached, and then lands here.
        @JvmStatic
        fun getDatabase(activity: FragmentActivity): AppDatabase2 =
            (activity.application as ServicesProvider).database

        /** A novel search's words: trimmed, runs of spaces (full-width too) made one space. */
        @JvmStatic
        fun normalizeQuery(query: String?): String? =
            query?.replace('\u3000', ' ')?.trim()?.replace(Regex(" +"), " ")

        // Folds the two gendered popularity keys into the single "popular_desc" key. Every other
        // key comes back unchanged.
        @JvmStatic
        fun normalizeDescKey(key: String): String {
            return when (key) {
                "popular_male_desc", "popular_female_desc" -> "popular_desc"
                else -> key
            }
        }

        // Returns a new size-by-size ARGB bitmap holding the centered square of the source inside
        // a circle. For a 300x200 source, minSide is 200, left is 50 and top is 0, so the source
        // rect is (50, 0, 250, 200).
        @JvmStatic
        fun cropCircle(bitmap: Bitmap, size: Int): Bitmap {
            val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            val minSide = minOf(bitmap.width, bitmap.height)
            val left = (bitmap.width - minSide) / 2
            val top = (bitmap.height - minSide) / 2
            val src = Rect(left, top, left + minSide, top + minSide)
            val dst = RectF(0f, 0f, size.toFloat(), size.toFloat())
            // The oval is drawn first so that the SRC_IN transfer mode below keeps bitmap pixels
            // only where the oval left coverage. Everything outside the circle stays transparent.
            canvas.drawOval(dst, paint)
            paint.xfermode = android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(bitmap, src, dst, paint)
            return output
        }

        // Reads the full display width from getRealSize, which includes system decoration areas.
        // Returns -1 when no WindowManager is available.
        @JvmStatic
        fun getRealScreenWidth(): Int {
            val wm = AppContext.get()
                .getSystemService(android.content.Context.WINDOW_SERVICE) as WindowManager?
                ?: return -1
            val realSize = Point()
            wm.defaultDisplay.getRealSize(realSize)
            return realSize.x
        }

        @JvmStatic
        fun ifNotEmpty(node: TreeNode): TreeNode {
            val state = node.state
            // The state is sealed before its count is read; a node whose sealed count is zero is
            // swapped for the shared TreeNode.EMPTY.
            state.seal()
            return if (state.count > 0) node else TreeNode.EMPTY
        }

        // Decides whether particle effects may run. A stored disable flag wins, then a leftover
        // probe flag, then a GL ES version check. It returns false whenever the ActivityManager
        // cannot be obtained.
        @JvmStatic
        fun useParticles(context: Context): Boolean {
            val mmkv = MMKV.defaultMMKV()
            if (mmkv.getBoolean("spoiler-particles-disabled", false)) return false
            // A probe flag still set means the previous GL probe did not finish
            if (mmkv.getBoolean("spoiler-particles-gl-probing", false)) {
                // The leftover probe flag turns into a permanent disable, and the probe flag is
                // cleared so this branch reports only once.
                AnalyticsHolder.instance.logNotice()
                mmkv.putBoolean("spoiler-particles-disabled", true)
                mmkv.removeValueForKey("spoiler-particles-gl-probing")
                return false
            }
            val am = context
                .getSystemService(android.content.Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
            // reqGlEsVersion keeps the major version in the upper 16 bits. 0x30000 is therefore GL
            // ES 3.0, and lower versions are logged and refused.
            val version = am.deviceConfigurationInfo.reqGlEsVersion
            return if (version >= 0x30000) true else {
                AnalyticsHolder.instance.logDebug(version)
                false
            }
        }

        @JvmStatic
        fun clearGlProbeFlag() {
            // runCatching keeps any MMKV failure from escaping this call.
            runCatching { MMKV.defaultMMKV().removeValueForKey("spoiler-particles-gl-probing") }
        }

        // Only when the elevation overlay is enabled: adds up the elevation of every View
        // ancestor, stopping at the first parent that is not a View. The sum is written to the
        // drawable only when it differs from the current value.
        @JvmStatic
        fun applyParentElevation(view: View, drawable: MaterialShapeDrawable) {
            if (drawable.isElevationOverlayEnabled) {
                var elevation = 0f
                var parent = view.parent
                while (parent is View) {
                    elevation += parent.elevation
                    parent = parent.parent
                }
                if (drawable.parentAbsoluteElevation != elevation) {
                    drawable.parentAbsoluteElevation = elevation
                }
            }
        }

        // Only the first 120 characters of the payload go into the failure message; the decision
        // carries a null cause.
        @JvmStatic
        fun unparsablePayloadFailure(action: PendingAction): FailDecision =
            FailDecision(null, "unparsable payload: " + action.payload.take(120))

        // Binds an artwork's description to a recycled holder. It returns early when there is no
        // description text. The text is collapsed to 5 lines unless expanded, and the toggle's
        // visibility is decided after layout by a pre-draw listener.
        @JvmStatic
        fun bindDescription(artwork: ArtworkFragment, holder: DescriptionViewHolder) {
            val descHtml = artwork.descriptionText ?: return

            val tv = holder.descriptionView
            val toggle = holder.toggleView

            // The view's tag is captured before any layout runs. The listener shows the toggle
            // only when this captured value was null.
            val wasAttached = tv.tag
            tv.maxLines = if (artwork.descriptionExpanded) Int.MAX_VALUE else 5
            tv.setText(descHtml)
            tv.scrollTo(0, 0)

            toggle.setText(
                if (artwork.descriptionExpanded) R.string.v3_desc_collapse
                else R.string.v3_desc_expand
            )

            // Any listener left from an earlier bind of this view is removed first, so a stale
            // callback cannot overwrite the new state.
            val oldListener = tv.getTag(R.id.v3_desc_predraw_listener) as? OneShotPreDrawListener
            oldListener?.removeListener()
            tv.setTag(R.id.v3_desc_predraw_listener, null)

            // The lambda needs a reference to its own listener, which exists only after add
            // returns. The one-element array is filled in just after creation.
            val selfRef = arrayOf<OneShotPreDrawListener?>(null)
            val preDrawListener = OneShotPreDrawListener.add(tv) {
                tv.maxLines = if (artwork.descriptionExpanded) Int.MAX_VALUE else 5
                // The toggle is shown only when the laid-out text has more than 5 lines; before
                // layout, tv.layout is null and the toggle is hidden.
                toggle.visibility =
                    if (wasAttached == null && tv.layout != null && tv.layout.lineCount > 5)
                        android.view.View.VISIBLE else android.view.View.GONE
                val listener = selfRef[0]
                if (listener != null) {
                    listener.removeListener()
                    tv.setTag(R.id.v3_desc_predraw_listener, null)
                }
            }
            selfRef[0] = preDrawListener
            tv.setTag(R.id.v3_desc_predraw_listener, preDrawListener)
        }

        // Copies each tag's name and translated name into a new WorkTag, keeping the input order.
        @JvmStatic
        fun toEntityList(items: List<Illust.Tag>): ArrayList<WorkTag> {
            return items.mapTo(ArrayList()) { tag ->
                WorkTag().apply {
                    setName(tag.name)
                    setTranslatedName(tag.translatedName)
                }
            }
        }

        // Builds one detail chip: a small uppercase title over a single-line, end-ellipsized
        // value. Which label the title equals decides the value's typeface, color and alpha.
        @JvmStatic
        fun createChipView(
            artwork: ArtworkFragment,
            context: Context,
            title: String,
            content: String,
            illust: Illust
        ): android.widget.LinearLayout {
            val chip = android.widget.LinearLayout(context).apply {
                orientation = android.widget.LinearLayout.VERTICAL
                setBackgroundResource(R.drawable.v3_detail_chip_bg)
                setPadding(
                    binding.BindingAdapters.dp(12),
                    binding.BindingAdapters.dp(10),
                    binding.BindingAdapters.dp(12),
                    binding.BindingAdapters.dp(10)
                )
                // Width 0 with weight 1 makes chips placed in the same horizontal row share its
                // width equally.
                layoutParams = android.widget.LinearLayout.LayoutParams(
                    0,
                    android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                )
            }

            chip.addView(TextView(context).apply {
                text = title.uppercase(Locale.ROOT)
                textSize = 9.0f
                setTextColor(context.getColor(R.color.v3_text_3))
                letterSpacing = 0.08f
                alpha = 0.7f
            })

            // Titles are compared against these localized labels, so a chip is styled by its
            // caption text in the current language.
            val aidLabel = context.getString(R.string.v3_detail_artwork_id)
            val uidLabel = context.getString(R.string.v3_detail_user_id)
            val aiTitle = context.getString(R.string.v3_detail_ai)
            val limitLabel = context.getString(R.string.v3_detail_restriction)

            chip.addView(TextView(context).apply {
                text = content
                textSize = 13.0f
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                // Artwork and user id values are set in bold monospace; every other value keeps
                // the TextView's own typeface, made bold.
                setTypeface(
                    if (title == aidLabel || title == uidLabel) Typeface.MONOSPACE else typeface,
                    Typeface.BOLD
                )
                setTextColor(
                    when {
                        title == aidLabel || title == uidLabel -> artwork.palette.accentColor
                        // For the AI chip, an aiType of 2 is shown purple and any other value
                        // green.
                        title == aiTitle && illust.aiType == 2 -> context.getColor(R.color.v3_purple)
                        title == aiTitle -> context.getColor(R.color.v3_green)
                        title == limitLabel -> {
                            // A null restrictLevel counts as 0. Any positive level colors the
                            // value pink, otherwise it is blue.
                            val r = illust.restrictLevel ?: 0
                            if (r > 0) context.getColor(R.color.v3_pink)
                            else if (title == limitLabel) context.getColor(R.color.v3_blue)
                            else context.getColor(R.color.v3_text_1)
                        }
                        title == limitLabel -> context.getColor(R.color.v3_blue)
                        else -> context.getColor(R.color.v3_text_1)
                    }
                )
                alpha = if (title == aidLabel || title == uidLabel) 1f else 0.8f
            })

            // A tap on the chip goes to ChipClickListener with the chip's content string.
            chip.setOnClickListener(ChipClickListener(context, 5, content))
            return chip
        }

        // Shows SelectTagBottomSheet with the illust id, data type and tag names as arguments.
        @JvmStatic
        fun showSelectTagSheet(host: Fragment, pid: Int, dataType: String?, tags: Array<String>?) {
            val fm = host.activity?.supportFragmentManager ?: return
            // Showing after state has been saved would throw, so the call is dropped instead.
            if (fm.isStateSaved) return
            // The fragment tag acts as a guard, so repeated calls open at most one sheet.
            if (fm.findFragmentByTag("SelectTagBottomSheet") != null) return
            SelectTagBottomSheet().apply {
                val bundle = Bundle().apply {
                    putInt("illust id", pid)
                    putString("data type", dataType)
                    putStringArray("tag names", tags)
                }
                arguments = bundle
            }.show(fm, "SelectTagBottomSheet")
        }

        // Returns null when there are no names or every name is blank, never an empty list.
        @JvmStatic
        fun filterNonBlank(holder: TagListHolder): ArrayList<String>? {
            return holder.tagNames()
                ?.filterNot { it.isBlank() }
                ?.takeIf { it.isNotEmpty() }
                ?.let { ArrayList(it) }
        }

        // Opens MuteTagSheet unless state is already saved or the sheet is already showing. Tags
        // with null or blank names are dropped, and a null tag list becomes an empty one.
        @JvmStatic
        fun showMuteTagSheet(fm: FragmentManager, tagEntities: ArrayList<WorkTag>?, author: Illust.User?) {
            if (fm.isStateSaved || fm.findFragmentByTag("MuteTagSheet") != null) return
            val safeTags = tagEntities.orEmpty()
                .filter { !it.tagName.isNullOrBlank() }
                .let { ArrayList(it) }
            // The author is passed only when non-null with a non-zero id; otherwise the key is
            // left out of the bundle.
            val safeAuthor = author.takeIf { it?.let { a -> a.id != 0L } == true }

            MuteTagSheet().apply {
                arguments = Bundle().apply {
                    putSerializable("content", safeTags)
                    if (safeAuthor != null) putSerializable("mute_sheet_author", safeAuthor)
                }
            }.show(fm, "MuteTagSheet")
        }

        // Fixed pool whose size is the processor count minus one, clamped to 2..4. For example, 8
        // cores give 7, capped to 4, and 2 cores give 1, raised to 2.
        @JvmStatic
        fun newThreadPool(isDaemon: Boolean): ExecutorService {
            val factory = NamedThreadFactory(isDaemon)
            val threadCount = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4))
            return Executors.newFixedThreadPool(threadCount, factory)
        }

        // Throws IllegalArgumentException when given an Activity context.
        @JvmStatic
        fun requireNonActivity(context: Context) {
            require(context !is Activity) { "The context cannot be an Activity" }
        }

        // Runs fetch and maps its failure to a queue decision. Success returns QueueSentinel.NONE
        // and discards the fetched value.
        @JvmStatic
        suspend fun requestWithRetry(
            telemetryEnabled: FlagProvider,
            useAuth: Boolean,
            fetch: suspend () -> Any?
        ): Any {
            try {
                fetch()
            } catch (ce: java.util.concurrent.CancellationException) {
                // Cancellation is rethrown so the caller's coroutine still cancels instead of
                // receiving a retry decision.
                throw ce
            } catch (t: Throwable) {
                // With useAuth, an HTTP 404 is treated as done and returns the same sentinel as
                // success.
                if (useAuth && t is HttpException && t.code() == 404) {
                    return QueueSentinel.NONE
                }
                // The Boolean taken from the FlagProvider only chooses between the two IOException
                // branches below.
                val shouldRetry = telemetryEnabled.c() as Boolean
                return when {
                    t is HttpException -> {
                        when {
                            t.code() == 429 -> {
                                // Retry-After is read as whole seconds and turned into
                                // milliseconds, so "5" becomes 5000. A non-numeric header, such as
                                // a date, gives a null delay.
                                val header = t.response()?.headers()?.get("Retry-After")
                                val delay = header?.trim()?.toLongOrNull()?.times(1000)
                                RetryDecision(retryAfterMs = delay, cause = t, scope = RetryType.QUEUE)
                            }
                            // 5xx and 429 retry at QUEUE scope; 408, 400, 401 and 403 retry at
                            // ACTION scope. Any other status fails with "HTTP <code>".
                            t.code() in 500..599 ->
                                RetryDecision(cause = t, scope = RetryType.QUEUE)
                            t.code() == 408 ->
                                RetryDecision(cause = t, scope = RetryType.ACTION)
                            t.code() == 400 || t.code() == 401 || t.code() == 403 ->
                                RetryDecision(cause = t, scope = RetryType.ACTION)
                            else ->
                                FailDecision(t, "HTTP ${t.code()}")
                        }
                    }
                    // I/O failures always retry. When the flag is false, the retry is queue-wide
                    // and does not count as an attempt.
                    t is java.io.IOException -> {
                        if (shouldRetry) {
                            RetryDecision(cause = t, scope = RetryType.ACTION)
                        } else {
                            RetryDecision(cause = t, scope = RetryType.QUEUE, countsAsAttempt = false)
                        }
                    }
                    else -> {
                        // Any other throwable fails, explained by its message or, when there is
                        // none, its simple class name.
                        val explanation = t.message ?: t.javaClass.simpleName
                        FailDecision(t, explanation)
                    }
                }
            }
            return QueueSentinel.NONE
        }

        // Growth policy for a backing array. It grows by about 1.5x plus one and falls back to the
        // next power of two when that is too small. For old 10 and min 40, 16 is too small, so
        // highestOneBit(39) = 32 is doubled to 64.
        @JvmStatic
        fun newCapacity(oldCapacity: Int, minCapacity: Int): Int {
            // A negative minCapacity means the requested element count already overflowed Int.
            if (minCapacity < 0) throw AssertionError("cannot store more than MAX_VALUE elements")
            var newCap = oldCapacity + (oldCapacity shr 1) + 1
            if (newCap < minCapacity) {
                newCap = Integer.highestOneBit(minCapacity - 1) shl 1
            }
            // When the grown value overflows to negative, the capacity is capped at Int.MAX_VALUE.
            return if (newCap < 0) Integer.MAX_VALUE else newCap
        }

        // Walks the ContextWrapper chain through baseContext until it finds a LifecycleOwner.
        // Returns null when the chain ends without one.
        @JvmStatic
        fun findLifecycleOwner(context: Context): Lifecycle? = when (context) {
            is LifecycleOwner -> context.lifecycle
            is ContextWrapper -> findLifecycleOwner(context.baseContext)
            else -> null
        }

        // A given transform decides the appended text. Otherwise CharSequence values, including
        // null, are appended directly, Char as a character, and anything else through toString.
        @JvmStatic
        fun appendValue(builder: StringBuilder, value: Any?, transform: ((Any?) -> CharSequence)?) {
            if (transform != null) {
                builder.append(transform(value))
            } else when (value) {
                is CharSequence? -> builder.append(value)
                is Char -> builder.append(value)
                else -> builder.append(value.toString())
            }
        }

        // Kind 1 gives a cut corner; 0 and every other value give a rounded corner.
        @JvmStatic
        fun createStrategy(kind: Int): CornerTreatment = when (kind) {
            0 -> RoundedCornerTreatment()
            1 -> CutCornerTreatment()
            else -> RoundedCornerTreatment()
        }

        // Computes the range the content's top-left may move within the source bounds, after the
        // crop rect is scaled by additionalScale. Per axis, oversized content gets a range from
        // aligning its far edge to aligning its near edge. Smaller content gets a single point set
        // by start, end or center alignment.
        @JvmStatic
        fun computeScaledBounds(
            srcSize: Long,
            dstSize: Long,
            contentScale: ContentScale,
            alignment: Alignment,
            rtl: Boolean,
            additionalScale: Float,
            clip: Boolean,
            layoutDirection: LayoutDirection
        ): FloatRect {
            // Either size failing the a_2.W check yields FloatRect.EMPTY before any layout is
            // built.
            if (a_2.W(srcSize) || a_2.W(dstSize)) return FloatRect.EMPTY
            // Alignment is resolved against rtl once, and both the crop rect and the start/end
            // checks below use the resolved value.
            val resolved = AppContext.resolveAlignment(alignment, rtl)
            val srcRect = getCropRect(
                srcSize, a_2.n0(dstSize, 0),
                contentScale, resolved, false
            ).let { r ->
                if (clip) d_2.G(r, a_2.w0(srcSize)) else r
            }
            // Width and height are packed into the high and low 32 bits
            val srcW = (srcSize shr 32).toInt()
            val srcH = (srcSize and 0xffffffffL).toInt()
            // Scaling happens before the comparisons, so overflow is judged on the zoomed content
            // rather than the base crop.
            val l = srcRect.left * additionalScale
            val t = srcRect.top * additionalScale
            val r = srcRect.right * additionalScale
            val b = srcRect.bottom * additionalScale
            val rW = r - l
            val rH = b - t

            val startX: Float
            val endX: Float
            when {
                // Oversized width case: for srcW 1000 and a scaled rect from 0 to 2000, fromEnd is
                // -1000 and fromStart is 0. This gives startX -1000 and endX 0, the smaller value
                // being the start.
                AppContext.toIntCeil(rW) >= srcW -> {
                    val fromEnd = -1f * (r - srcW)
                    val fromStart = -1f * l
                    startX = if (fromEnd > fromStart) fromStart else fromEnd
                    endX = fromStart
                }
                AppContext.isStartX(resolved) -> {
                    startX = 0f; endX = 0f
                }
                AppContext.isEndX(resolved) -> {
                    startX = -1f * (r - srcW)
                    endX = -1f * (r - srcW)
                }
                else -> {
                    // Centered case: the offset places the rect's left edge at half the free
                    // space. For srcW 1000, l 0 and rW 600, both ends are 200.
                    startX = -1f * (l - (srcW - rW) / 2f)
                    endX = -1f * (l - (srcW - rW) / 2f)
                }
            }
            val startY: Float
            val endY: Float
            // Same four cases as the horizontal axis, using top, bottom, srcH and the vertical
            // start/end alignment checks.
            when {
                AppContext.toIntCeil(rH) >= srcH -> {
                    val fromEnd = -1f * (b - srcH)
                    val fromStart = -1f * t
                    startY = if (fromEnd > fromStart) fromStart else fromEnd
                    endY = fromStart
                }
                AppContext.isStartY(resolved) -> {
                    startY = 0f; endY = 0f
                }
                AppContext.isEndY(resolved) -> {
                    startY = -1f * (b - srcH)
                    endY = -1f * (b - srcH)
                }
                else -> {
                    startY = -1f * (t - (srcH - rH) / 2f)
                    endY = -1f * (t - (srcH - rH) / 2f)
                }
            }

            val spaceX = srcW - rW
            val spaceY = srcH - rH
            val insetX = 0f - (if (spaceX < 0f) 0f else spaceX) / 2f
            val insetY = 0f - (if (spaceY < 0f) 0f else spaceY) / 2f
            // Each bound is rounded through PixelRounding.roundToPixel both before and after the
            // inset term is applied.
            val result = FloatRect(
                PixelRounding.roundToPixel(PixelRounding.roundToPixel(startX) - (if (insetX < 0f) 0f else insetX)),
                PixelRounding.roundToPixel(PixelRounding.roundToPixel(startY) - (if (insetY < 0f) 0f else insetY)),
                PixelRounding.roundToPixel(PixelRounding.roundToPixel(endX) + (if (insetX < 0f) 0f else insetX)),
                PixelRounding.roundToPixel(PixelRounding.roundToPixel(endY) + (if (insetY < 0f) 0f else insetY))
            )
            return result
        }

        // Exponential backoff starting at 30 s, doubling per attempt and capped at 300 s. Attempts
        // 0 to 3 give 30, 60, 120 and 240 s, and attempt 4 and later give 300 s. The shift is
        // limited to 20 so the Long cannot overflow.
        @JvmStatic
        fun computeBackoffDelay(attempt: Int, policy: QueuePolicy, retryAfterMs: Long?, random: Random): Long {
            var delay = Math.min(30_000L shl Math.min(attempt, 20), 300_000L)
            val base = delay.toDouble()
            // Jitter is plus or minus 20% of the base, so 30,000 ms lands anywhere from 24,000 to
            // just under 36,000 ms.
            val jitter = 0.2 * base
            // Random.nextDouble(from, until) throws on an empty range, so jitter is applied only
            // when it is positive.
            if (!(jitter <= 0.0)) {
                delay = (random.nextDouble(-jitter, jitter) + base).toLong()
            }
            // A server Retry-After is clamped to 0..30 minutes (1,800,000 ms) and acts as a floor
            // on the final delay.
            val retryAfterCap = (retryAfterMs ?: 0L).coerceIn(0L, 1_800_000L)
            return Math.max(delay.coerceAtLeast(0L), retryAfterCap)
        }

        // Checks that component definitions form no dependency cycle and returns normally when
        // they do not. Each definition becomes a node filed under a ComponentKey for every
        // interface it provides. Kind-0 dependencies are linked as edges, and Kahn's algorithm
        // then removes nodes that nothing still depends on.
        @JvmStatic
        fun sortDependencies(components: ArrayList<*>) {
            // Nodes are keyed by interface plus a flag. Kind-0 definitions use false and must be
            // the only provider for their key, while other kinds share a key set.
            val dependencyMap = HashMap<ComponentKey, MutableSet<ComponentNode>>(components.size)
            for (obj in components) {
                val def = obj as ComponentDefinition
                val node = ComponentNode(def)
                for (iface in def.provides) {
                    // The duplicate check runs only for kind 0. Providers of other kinds can pile
                    // up under the same key, but a second kind-0 provider throws
                    // IllegalArgumentException.
                    val isImpl = def.kind == 0
                    val key = ComponentKey(iface, !isImpl)
                    dependencyMap.getOrPut(key) { HashSet() }.also { nodes ->
                        if (nodes.isNotEmpty() && isImpl) {
                            throw IllegalArgumentException("Multiple components provide $iface.")
                        }
                        nodes.add(node)
                    }
                }
            }

            // Link parent-child
            for (nodes in dependencyMap.values) {
                // Only kind-0 dependencies become edges, and type 2 selects the flagged key. A
                // dependency with no provider in the map is skipped rather than reported.
                for (node in nodes) {
                    for (dep in node.definition.dependencies) {
                        if (dep.kind != 0) continue
                        // A dependency whose type is 2 looks up the key whose flag is true, which
                        // is the key non-kind-0 providers are filed under.
                        val key = ComponentKey(dep.iface, dep.type == 2)
                        val depNodes = dependencyMap[key] ?: continue
                        for (depNode in depNodes) {
                            // The dependent becomes a parent of the provider, so a root here is a
                            // node that nothing depends on.
                            node.children.add(depNode)
                            depNode.parents.add(node)
                        }
                    }
                }
            }

            // Find roots
            val allNodes = HashSet<ComponentNode>()
            for (nodes in dependencyMap.values) allNodes.addAll(nodes)
            // A node becomes a root when its parent set is empty. The loop below empties parent
            // sets as dependents are removed.
            val roots = HashSet<ComponentNode>()
            for (node in allNodes) {
                if (node.parents.isEmpty()) roots.add(node)
            }

            // Kahn's algorithm
            var sorted = 0
            // Each removal detaches the node from its children. A child whose last parent is gone
            // becomes a new root.
            while (roots.isNotEmpty()) {
                val node = roots.iterator().next()
                roots.remove(node)
                sorted++
                for (dep in node.children) {
                    dep.parents.remove(node)
                    if (dep.parents.isEmpty()) roots.add(dep)
                }
            }

            // When the number of removed nodes matches the number of definitions, every node was
            // reachable from a root, so no cycle exists.
            if (sorted == components.size) return

            // The nodes listed as the cycle are those still holding both a parent and a child
            // after removal stopped.
            val cycle = ArrayList<ComponentDefinition>()
            for (node in allNodes) {
                if (node.parents.isNotEmpty() && node.children.isNotEmpty()) {
                    cycle.add(node.definition)
                }
            }
            throw DependencyCycleException("Dependency cycle detected: ${java.util.Arrays.toString(cycle.toTypedArray())}")
        }

        // Maps a destination offset back into source coordinates. It returns Offset.Unspecified
        // when either size fails the a_2.W check.
        @JvmStatic
        fun computeRotatedScale(
            srcSize: Long,
            dstSize: Long,
            contentScale: ContentScale,
            alignment: Alignment,
            rtl: Boolean,
            additionalRotation: Int,
            additionalScale: Float,
            srcOffset: Long,
            dstOffset: Long
        ): Long {
            if (a_2.W(srcSize) || a_2.W(dstSize)) return Offset.Unspecified
            // Rotations other than multiples of 90, such as 45, throw IllegalArgumentException.
            require(additionalRotation % 90 == 0) { "rotation must be multiple of 90" }
            val imageOffset = if (a_2.W(srcSize) || a_2.W(dstSize)) {
                Offset.Unspecified
            } else {
                require(additionalRotation % 90 == 0) { "rotation must be multiple of 90" }
                // The destination size and offset are adjusted for the rotation, and the offset is
                // multiplied by the content scale computed from the adjusted size.
                val outSize = a_2.n0(dstSize, additionalRotation)
                val dstOff = c_2.P(dstOffset, additionalRotation, a_2.w0(dstSize))
                val relSize = c_2.X(dstOff, contentScale.computeScale(a_2.w0(outSize), a_2.w0(srcSize)))
                val crop = getCropRect(srcSize, outSize, contentScale, alignment, rtl)
                // The crop rect's top-left is added to the transformed offset, placing the point
                // relative to the source image.
                Offset.plus(relSize, c_2.b(crop.left, crop.top))
            }
            // The image offset is scaled by additionalScale and then shifted by srcOffset.
            return if (a_2.W(srcSize)) Offset.Unspecified else Offset.plus(Offset.times(additionalScale, imageOffset), srcOffset)
        }

        // Combines the pivot, source offset, additionalScale and destination size, each passed
        // through Offset.scaleOffset, into a translation that is negated at the end.
        @JvmStatic
        fun computeRotatedOffset(
            theta: Float,
            pivotOffset: Long,
            additionalScale: Float,
            srcOffset: Long,
            dstSize: Long
        ): Long {
            // The pivot is subtracted so that the later rotation and scale act around it.
            val srcOffsetShifted = Offset.plus(Offset.times(-1f, Offset.scaleOffset(theta, pivotOffset)), Offset.scaleOffset(theta, srcOffset))
            val angle = 0.0f * Math.PI / 180
            val cos = Math.cos(angle)
            val sin = Math.sin(angle)
            val rotatedX = (cos * Offset.x(srcOffsetShifted) - sin * Offset.y(srcOffsetShifted)).toFloat()
            val rotatedY = (cos * Offset.y(srcOffsetShifted) + sin * Offset.x(srcOffsetShifted)).toFloat()
            val result = Offset.times(
                -1f,
                Offset.times(
                    additionalScale,
                    Offset.minus(
                        c_2.b(rotatedX, rotatedY),
                        Offset.plus(Offset.scaleOffset(additionalScale, srcOffset), Offset.scaleOffset(theta, dstSize))
                    )
                )
            )
            // When a coordinate compares equal to -0.0f, both coordinates are rounded through
            // PixelRounding.roundToPixel; otherwise the raw result is returned.
            return if (Offset.x(result) == -0.0f || Offset.y(result) == -0.0f)
                c_2.b(PixelRounding.roundToPixel(Offset.x(result)), PixelRounding.roundToPixel(Offset.y(result)))
            else result
        }

        // Returns the part of the destination visible through the viewport, or FloatRect.EMPTY
        // when either size fails the a_2.W check or nothing overlaps.
        @JvmStatic
        fun computeDestRect(
            srcSize: Long,
            dstSize: Long,
            contentScale: ContentScale,
            alignment: Alignment,
            rtl: Boolean,
            additionalScale: Float,
            dstOffset: Long
        ): FloatRect {
            if (a_2.W(srcSize) || a_2.W(dstSize)) return FloatRect.EMPTY
            // The viewport is the source bounds shifted by the negated dstOffset and divided by
            // additionalScale. For dstOffset (100, 50), a 400x300 source and scale 2, this gives
            // (-50, -25, 150, 125).
            val viewport = c_2.b(
                -1f * Offset.x(dstOffset),
                -1f * Offset.y(dstOffset)
            ).let { inv ->
                val srcBounds = a_2.w0(srcSize)
                val l = Offset.x(inv)
                val t = Offset.y(inv)
                val r = Size.width(srcBounds) + Offset.x(inv)
                val b = Size.height(srcBounds) + Offset.y(inv)
                FloatRect(
                    l / additionalScale,
                    t / additionalScale,
                    r / additionalScale,
                    b / additionalScale
                )
            }
            val srcWithoutRot = a_2.n0(dstSize, 0)
            // The crop rect comes from the unrotated destination size, so rotation plays no part
            // in this calculation.
            val bounds = getCropRect(srcSize, srcWithoutRot, contentScale, alignment, rtl)
            // Edges that only touch count as no overlap, because the comparisons use <= and >=.
            return if (
                viewport.right <= bounds.left ||
                viewport.left >= bounds.right ||
                viewport.bottom <= bounds.top ||
                viewport.top >= bounds.bottom
            ) {
                FloatRect.EMPTY
            } else {
                // The overlap is expressed relative to the crop rect's top-left before it is
                // passed to d_2.G together with the crop rect's width and height.
                val rect = d_2.G(
                    FloatRect(
                        viewport.left - bounds.left,
                        viewport.top - bounds.top,
                        viewport.right - bounds.left,
                        viewport.bottom - bounds.top
                    ),
                    DialogUtils.toOffset(
                        bounds.right - bounds.left,
                        bounds.bottom - bounds.top
                    )
                )
                // Dividing each edge by the per-axis scale factor converts the rect into unscaled
                // units before the final d_2.G call with the destination size.
                val scale = contentScale.computeScale(a_2.w0(srcWithoutRot), a_2.w0(srcSize))
                val scaled = FloatRect(
                    rect.left / ScaleFactor.x(scale),
                    rect.top / ScaleFactor.y(scale),
                    rect.right / ScaleFactor.x(scale),
                    rect.bottom / ScaleFactor.y(scale)
                )
                d_2.G(scaled, a_2.w0(dstSize))
            }
        }

        // Returns FloatRect.EMPTY when either size fails the a_2.W check. Otherwise it reads the
        // rect from a ScaleLayout, which is given the negated rtl flag.
        @JvmStatic
        fun getCropRect(
            srcSize: Long,
            dstSize: Long,
            contentScale: ContentScale,
            alignment: Alignment,
            rtl: Boolean
        ): FloatRect {
            return if (a_2.W(srcSize) || a_2.W(dstSize)) {
                FloatRect.EMPTY
            } else {
                ScaleLayout(
                    srcSize,
                    dstSize,
                    contentScale, alignment,
                    !rtl
                ).rect.value
            }
        }

        // The same layout as getCropRect, but reading the ScaleLayout's integer rect and returning
        // IntRect.EMPTY in the empty case.
        @JvmStatic
        fun getCropIntRect(
            srcSize: Long,
            dstSize: Long,
            contentScale: ContentScale,
            alignment: Alignment,
            rtl: Boolean
        ): IntRect {
            return if (a_2.W(srcSize) || a_2.W(dstSize)) {
                IntRect.EMPTY
            } else {
                ScaleLayout(
                    srcSize,
                    dstSize,
                    contentScale, alignment,
                    !rtl
                ).intRect.value
            }
        }

        // Halves the size obtained from dstSize and divides by the source width (high 32 bits) and
        // height (low 32 bits). A 200x150 center over a 400x300 source gives (0.5, 0.5).
        @JvmStatic
        fun getCenterOffset(srcSize: Long, dstSize: Long): Long {
            val srcPacked = a_2.w0(dstSize)
            val p = c_2.b(Size.width(srcPacked) / 2f, Size.height(srcPacked) / 2f)
            return Offsets.pack(
                Offset.x(p) / (srcSize shr 32).toInt(),
                Offset.y(p) / (srcSize and 0xffffffffL).toInt()
            )
        }

        // Casts the activity's application to ServicesProvider and returns its serviceClient; an
        // unattached fragment throws from requireActivity.
        @JvmStatic
        fun getFragmentServices(fragment: Fragment): k4 {
            val app = (fragment.requireActivity().application as ServicesProvider).serviceClient
            return app
        }

        @JvmStatic
        fun readForeignKeyRows(cursor: SQLiteStatement): List<ForeignKeyRow> {
            val idIndex = getColumnIndex(cursor, "id")
            val seqIndex = getColumnIndex(cursor, "seq")
            val tableIndex = getColumnIndex(cursor, "from")
            val toIndex = getColumnIndex(cursor, "to")
            val result = buildList {
                // Rows are consumed until step returns false, so the statement is left exhausted.
                while (cursor.step()) {
                    val friendly = cursor.getLong(idIndex).toInt()
                    val sequence = cursor.getLong(seqIndex).toInt()
                    val table = cursor.getText(tableIndex)
                    val current = cursor.getText(toIndex)
                    add(
                        ForeignKeyRow(
                            table, friendly, sequence, current
                        )
                    )
                }
            }
            return result.sorted()
        }

        @JvmStatic
        fun readIndexInfo(
            connection: SQLiteConnection,
            indexName: String,
            unique: Boolean
        ): TableInfo.Index? {
            // Pragma for index info
            val cursor = connection.prepare("PRAGMA index_xinfo(`$indexName`)")
            // use closes the statement on every exit, including the early null return from inside
            // the lambda.
            return cursor.use { c ->
                val seqnoIndex = getColumnIndex(c, "seqno")
                val cidIndex = getColumnIndex(c, "cid")
                val nameIndex = getColumnIndex(c, "name")
                val descIndex = getColumnIndex(c, "desc")
                if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
                    return null
                }
                val columnMap = LinkedHashMap<Int, String>()
                val orderMap = LinkedHashMap<Int, String>()
                while (c.step()) {
                    val cid = c.getLong(cidIndex).toInt()
                    // In index_xinfo, a negative cid marks the rowid or an expression column, so
                    // only real table columns are kept.
                    if (cid < 0) continue // ignore rowid columns
                    val seqno = c.getLong(seqnoIndex).toInt()
                    val name = c.getText(nameIndex)
                    // Any positive desc value marks the column as DESC; zero means ASC.
                    val desc = c.getLong(descIndex) > 0
                    columnMap.put(seqno, name)
                    orderMap.put(seqno, if (desc) "DESC" else "ASC")
                }
                // Both maps are keyed by seqno and sorted with SortKeyFunction, so column names
                // and their sort orders stay paired by position.
                val orderedColumns = columnMap.entries.sortedWith(SortKeyFunction(26)).map { it.value }.toList()
                val orders = orderMap.entries.sortedWith(SortKeyFunction(27)).map { it.value }.toList()
                TableInfo.Index(
                    indexName,
                    unique,
                    orderedColumns,
                    orders
                )
            }
        }
    }

    /**
     * Copies a font resource into a temp file and loads a Typeface from it. Returns null when no
     * temp file is available, when the copy fails or when loading throws a RuntimeException.
     */
    open fun createFromResourceFont(context: Context, resources: Resources, resId: Int, path: String?, style: Int): Typeface? {
        val file = TypefaceCompatUtil.getTempFile(context) ?: return null
        try {
            if (!TypefaceCompatUtil.copyToFile(file, resources, resId)) return null
            return Typeface.createFromFile(file.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            // The temp file is deleted in finally, so it is removed whether loading succeeded,
            // returned null or threw.
            file.delete()
        }
    }

    /**
     * Picks the font nearest the requested style. Bit 1 selects weight 700 instead of 400, and bit
     * 2 requests italic.
     */
    open fun findBestFont(fonts: Array<FontsContractCompat.FontInfo>, style: Int): FontsContractCompat.FontInfo? {
        FontWeightBox(14)
        val targetWeight = if (style and 1 == 0) 400 else 700
        val italic = style and 2 != 0
        var best: FontsContractCompat.FontInfo? = null
        var bestScore = Int.MAX_VALUE
        for (font in fonts) {
            // Weight distance counts double; an italic mismatch adds one
            val score = Math.abs(font.weight - targetWeight) * 2 + (if (font.isItalic == italic) 0 else 1)
            // The strict comparison keeps the earlier font on a tie. An empty array returns null.
            if (best == null || bestScore > score) {
                best = font
                bestScore = score
            }
        }
        return best
    }

    /**
     * Throws IllegalStateException unless a subclass overrides it.
     */
    open fun createFromFontInfoWithFallback(style: Int, context: Context, fonts: List<*>): Typeface? {
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    /**
     * Same temp-file route as createFromResourceFont, but the bytes come from the stream. The file
     * is always deleted afterwards.
     */
    open fun createFromInputStream(context: Context, stream: InputStream): Typeface? {
        val file = TypefaceCompatUtil.getTempFile(context) ?: return null
        try {
            if (!TypefaceCompatUtil.copyToFile(file, stream)) return null
            return Typeface.createFromFile(file.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            file.delete()
        }
    }

    /**
     * Abstract reflection hooks for looking up a method for a field, a constructor, the field
     * names, and whether a type is a record class.
     */
    abstract fun findMethod(type: Class<*>, field: Field): Method

    abstract fun findConstructor(type: Class<*>): Constructor<*>

    abstract fun getFieldNames(type: Class<*>): Array<String>

    abstract fun isRecordClass(type: Class<*>): Boolean

    /**
     * Abstract hooks for writing a WaiterNode's next link and thread and for compare-and-set on an
     * AsyncResult's listeners, value and waiters. This class has no implementation, so each
     * subclass decides how those writes are made.
     */
    abstract fun setNext(node: WaiterNode, next: WaiterNode?)

    abstract fun setThread(node: WaiterNode, thread: Thread?)

    abstract fun compareAndSetListeners(result: AsyncResult, expected: ListenerNode?, update: ListenerNode?): Boolean

    abstract fun compareAndSetValue(result: AsyncResult, expected: Any?, update: Any?): Boolean

    abstract fun compareAndSetWaiters(result: AsyncResult, expected: WaiterNode?, update: WaiterNode?): Boolean

    /**
     * Abstract font-family entry points that subclasses implement alongside the temp-file helpers
     * above.
     */
    abstract fun createFromFontFamily(context: Context, entry: FontResourcesParserCompat.FontFamilyFilesResourceEntry, resources: Resources, style: Int): Typeface?

    abstract fun createFromFontInfo(context: Context, fonts: Array<FontsContractCompat.FontInfo>, style: Int): Typeface?
}

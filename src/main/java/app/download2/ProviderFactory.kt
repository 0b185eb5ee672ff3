/*
 * Bundles many unrelated lazy producers behind one zero-argument function type. Each
 * ProviderFactory pairs an integer kind with an untyped target, and invoke switches on the kind,
 * casts the target to the type that branch needs, and returns what that branch builds or does.
 * Results range from argument holders read out of fragment bundles, Room DAOs, database helpers,
 * ViewModels and paging sources, to side effects such as launching coroutine jobs or expanding an
 * app bar, which return Unit. ProviderFactory itself keeps no state beyond its two constructor
 * values, so each call repeats its branch's work; only kind 11 goes through a shared map of
 * database instances.
 */
package app.download2

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Paint
import android.util.TypedValue
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.room.Room
import app.artwork.IllustAction
import app.common.IndexedLambda
import app.emoji.DefaultStateViewModel
import app.factory.ArgFactory
import app.feed.FeedCallbacks
import app.feed.FeedLoader
import app.feed.FeedViewModel
import app.illust.UserAction
import app.lambdas.SuspendSwitchLambda
import common.SwitchLambda
import app.listing.ListSource
import state.TrueSupplier
import app.queue.QueueDetailFragment
import manager.QueueFragment
import app.queue.QueueJob
import app.queue.QueuePage
import app.queue.QueuePageHelper
import app.queue.QueueTaskFragment
import app.ranking.BookmarkRankArgs
import app.rank.BookmarkRankFragment
import app.ranking.EventHistoryFactory
import app.ranking.EventHistoryFragment
import app.ranking.EventHistoryItem
import app.ranking.HistoryPreview
import rank.NovelFeedFragment
import app.ranking.RankPickerFragment
import app.ranking.RankViewArgs
import app.ranking.RankViewFragment
import rank.ViewModelHolder
import app.solbetor.SolbeTorPagingSource
import app.solbetor.SettingsViewModel
import app.history.SearchHistoryViewModel
import app.settings.PaletteFragment
import app.settings.SettingsPageFragment
import app.tasks.TaskArgs
import app.tasks.TasksFragment
import app.theme.ColorPalette
import app.queue.db.WorkSpecDao
import app.viewer.ImageLoader
import ceui.lisa.activities.Shaft
import ceui.lisa.database.AppDatabase
import ceui.pixiv.actionqueue.internal.db.ActionQueueDatabase
import ceui.pixiv.actionqueue.internal.db.ActionQueueDatabase_Impl
import ceui.pixiv.pshaft.R
import ceui.pixiv.ui.detail.UgoiraPlayerView
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import app.network.response.Illust
import app.network.response.IllustListResponse
import app.network.response.Illust.User
import app.zoom.ClickListenerBinder
import app.zoom.WeakRequestListener
import novel.Novel
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.regex.Pattern
import kotlin.math.roundToLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.feed.FeedFragment

/**
 * The kind must match the runtime type the chosen branch casts the target to, or invoke throws
 * ClassCastException; any kind outside 0 to 28, negatives included, falls to the last branch,
 * which expects an rb.e_2.
 */
class ProviderFactory(val kind: Int, val target: Any?) : () -> Any? {

    // The button is not needed; only the fragment is kept.
    constructor(button: Button, target: QueueFragment) : this(12, target)

    /**
     * Runs exactly one branch per call; an exception from a branch, such as a missing arguments
     * bundle, a failed cast or an invalid database name, reaches the caller unless that branch
     * catches it itself.
     */
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                // Glide request manager tied to the fragment, so its loads follow that fragment's
                // lifecycle.
                return Glide.with(this.target as Fragment)
            }

            1 -> {
                val fragment = this.target as TasksFragment
                // requireArguments throws IllegalStateException when the fragment has no arguments
                // bundle, and the same holds for every argument read below.
                return TaskArgs(fragment.requireArguments())
            }

            2 -> {
                // Nullable cast: a null target yields null, while a present app bar is expanded
                // with animation and Unit is returned, so the caller can tell the two cases apart.
                val appBar = this.target as AppBarLayout?
                return if (appBar != null) {
                    appBar.setExpanded(true, true)
                    Unit
                } else {
                    null
                }
            }

            3 -> {
                val loader = this.target as ImageLoader
                val components = loader.components
                val registry = components.registry
                // Builds a multi-line text dump of the loader's settings, one label and value per
                // line; the two parallelism limits are written as the fixed numbers 10 and 4
                // rather than read from the loader.
                return StringBuilder()
                    .append("Configuration. \n")
                    .append("logger: ")
                    .append(loader.observer)
                    .append("\n")
                    .append("memoryCache: ")
                    .append(loader.requestQueue())
                    .append("\n")
                    .append("resultCache: ")
                    .append(loader.diskCache.value)
                    .append("\n")
                    .append("downloadCache: ")
                    .append(loader.memoryCache.value)
                    .append("\n")
                    .append("fetchers: ")
                    .append(registry.fetchers)
                    .append("\n")
                    .append("decoders: ")
                    .append(registry.decoders)
                    .append("\n")
                    .append("requestInterceptors: ")
                    .append(registry.interceptors)
                    .append("\n")
                    .append("decodeInterceptors: ")
                    .append(registry.decodeInterceptors)
                    .append("\n")
                    .append("networkParallelismLimited: ")
                    .append(10)
                    .append("\n")
                    .append("decodeParallelismLimited: ")
                    .append(4)
                    .toString()
            }

            4 -> {
                val context = (this.target as bh.e_2).v as Context
                // Share of the app's heap limit used for the memory cache.
                var percent = 0.3
                // Heap limit in bytes: the large limit when isLargeHeap is set, the normal one
                // otherwise; any failure prints the stack trace and falls back to 134217728 bytes
                // with the share left at 0.3.
                val heapBytes: Long = try {
                    val activityManager =
                        context.getSystemService("activity") as ActivityManager
                    val isLargeHeap =
                        (context.applicationInfo.flags and 0x100000) != 0
                    val isLowRamDevice = activityManager.isLowRamDevice
                    val heapSize = if (isLargeHeap) {
                        activityManager.largeMemoryClass
                    } else {
                        activityManager.memoryClass
                    }
                    // The class values are in megabytes: for example 256 gives 268435456 bytes,
                    // and at a share of 0.3 the final size is 80530636.8, rounded to 80530637.
                    val bytes = heapSize * 1048576L
                    // Low-RAM devices lower the share to 0.2, so the same 256 megabytes yields
                    // 53687091.2, rounded to 53687091.
                    if (isLowRamDevice) {
                        percent = 0.2
                    }
                    bytes
                } catch (e: Throwable) {
                    e.printStackTrace()
                    134217728L
                }
                return qa.j((heapBytes * percent).roundToLong())
            }

            5 -> {
                val ability = this.target as dc.g_2
                val paint = Paint()
                paint.style = Paint.Style.STROKE
                val view = ability.b as View
                // Half a density-independent pixel, in pixels: density 3.0 gives a 1.5 px stroke,
                // density 1.0 gives 0.5 px.
                paint.strokeWidth = view.resources.displayMetrics.density * 0.5F
                return paint
            }

            6 -> {
                val playerView = this.target as UgoiraPlayerView
                val display = playerView.display
                // The display is null while the view is not attached to a window, and 60 frames
                // per second is assumed in that case.
                return if (display != null) display.refreshRate else 60.0F
            }

            7 -> {
                val fragment = this.target as FeedFragment
                val key = fragment.requireArguments().getString("key")
                // A missing key becomes the empty string rather than null.
                return ArgFactory(1, if (key != null) key else "")
            }

            8 -> {
                val fragment = this.target as SearchHistoryViewModel
                // This branch and kind 20 both cast the application context to Shaft, so both
                // throw ClassCastException under any other Application class.
                val shaft = fragment.requireContext().applicationContext as Shaft
                return ArgFactory(2, shaft.discoveryStore)
            }

            9 -> {
                val binder = this.target as ClickListenerBinder
                // Only a weak reference to the binder is passed on, so the listener alone does not
                // keep the binder reachable.
                val reference = WeakReference(binder)
                return WeakRequestListener(reference)
            }

            10 -> {
                val database = this.target as ActionQueueDatabase_Impl
                return WorkSpecDao(database)
            }

            11 -> {
                val holder = this.target as q3.m_2
                val lock = ActionQueueDatabase.pool
                val context = holder.v as Context
                val name = holder.w as String
                // The name must be a bare file name made of letters, digits, underscores, dots or
                // hyphens and ending in .db: queue.db passes, while ../queue.db or queue.sqlite
                // throw before the map or lock is touched.
                val pattern = Pattern.compile("^[A-Za-z0-9_.-]+\\.db$")
                if (!pattern.matcher(name).matches()) {
                    throw IllegalArgumentException("invalid action queue database name")
                }
                // One database instance per file name.
                val instances = ActionQueueDatabase.pendingOperations
                var database = instances[name]
                // Double-checked lookup: the first read skips the lock once an instance exists,
                // and the second read under the lock stops two racing threads from both building a
                // database for the same name.
                if (database == null) {
                    synchronized(lock) {
                        database = instances[name]
                        if (database == null) {
                            // The application context is used so the cached database does not keep
                            // the caller's own context alive.
                            val builder = Room.databaseBuilder(
                                context.applicationContext,
                                ActionQueueDatabase::class.java,
                                name
                            )
                            builder.addMigrations(ActionQueueDatabase.retryPolicy)
                            val created = builder.build()
                            instances[name] = created
                            database = created
                        }
                    }
                }
                // Returns the DAO, not the database; later calls with the same name get a DAO from
                // the same cached instance.
                return (database!! as ActionQueueDatabase).operationDao()
            }

            12 -> {
                val fragment = this.target as QueueFragment
                y3.w_2.a.b()
                // runCatching discards any exception from start, so a failed start still lets the
                // background job below be launched.
                runCatching {
                    fragment.queueDownloadManager.start()
                }
                // Runs on the IO dispatcher in the view lifecycle scope, so the job is cancelled
                // when the fragment's view is destroyed; viewLifecycleOwner throws if called while
                // no view exists, which holds for kinds 13 and 16 as well.
                fragment.viewLifecycleOwner.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = SuspendSwitchLambda(21, fragment, null)
                )
                return Unit
            }

            13 -> {
                val fragment = this.target as QueueTaskFragment
                fragment.viewLifecycleOwner.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = SuspendSwitchLambda(22, fragment, null)
                )
                return Unit
            }

            14 -> {
                return AppDatabase
                    .getInstance(this.target as Application)
                    .downloadDao()
            }

            15 -> {
                val page = this.target as QueuePage
                return QueuePageHelper(page)
            }

            16 -> {
                val fragment = this.target as QueueDetailFragment
                fragment.viewLifecycleOwner.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = QueueJob(fragment, null, 1)
                )
                return Unit
            }

            17 -> {
                val bundle = (this.target as BookmarkRankFragment).requireArguments()
                val type = bundle.getString("bookmark_rank_type")
                val ai = bundle.getString("bookmark_rank_ai")
                val year = bundle.getString("bookmark_rank_year")
                val tag = bundle.getString("bookmark_rank_tag")
                val restrict = bundle.getString("bookmark_rank_restrict")
                val month = bundle.getString("bookmark_rank_month")
                // Only type gets a default, illust; the other five fields stay null when their
                // keys are absent.
                return BookmarkRankArgs(
                    type = if (type != null) type else "illust",
                    ai = ai,
                    year = year,
                    tag = tag,
                    restrict = restrict,
                    month = month
                )
            }

            18 -> {
                val bundle = (this.target as NovelFeedFragment).requireArguments()
                val year = bundle.getString("bookmark_rank_year")
                val tag = bundle.getString("bookmark_rank_tag")
                val restrict = bundle.getString("bookmark_rank_restrict")
                val month = bundle.getString("bookmark_rank_month")
                val length = bundle.getString("bookmark_rank_length")
                // Reads the same keys as kind 17, except that type is fixed to novel, there is no
                // ai key, and length is read in its place.
                return BookmarkRankArgs(
                    type = "novel",
                    year = year,
                    tag = tag,
                    restrict = restrict,
                    month = month,
                    length = length
                )
            }

            19 -> {
                val event = (this.target as EventHistoryItem).event
                val type = event.type()
                val json = event.payload() as? com.google.gson.JsonObject
                // Title stays empty when the parsed model has no title, and the user branch uses
                // this empty value as its name fallback.
                var title = ""
                var preview: HistoryPreview? = null
                // A payload that is not an com.google.gson.JsonObject skips parsing entirely and yields null.
                if (json != null) {
                    val gson = Shaft.sGson
                    // Any exception during parsing is logged and swallowed, and preview is
                    // returned instead, which is null unless the illust branch had already set it.
                    try {
                        when (type) {
                            "illust", "manga" -> {
                                val illust = gson.fromJson(json, Illust::class.java)
                                // Only the illust and manga types keep the preview and fall
                                // through to the final return; the other types return directly.
                                if (illust != null) {
                                    val illustTitle = illust.title
                                    if (illustTitle != null) {
                                        title = illustTitle
                                    }
                                    // Prefers the medium image, then the square medium one, and
                                    // leaves the URL null when both are missing; the novel branch
                                    // picks its image the same way.
                                    val imageUrl = illust.imageUrls?.medium
                                        ?: illust.imageUrls?.squareMedium
                                    preview = HistoryPreview(title, imageUrl, IllustAction(illust, 2))
                                }
                            }

                            "user" -> {
                                // A null parse result returns null at once.
                                val user = gson.fromJson(json, User::class.java) ?: return null
                                val userName = user.name
                                val name = if (userName != null) userName else title
                                // The avatar comes from the payload's profile_image_urls, which the
                                // user model does not keep.
                                val avatarUrl = (json.get("profile_image_urls") as? com.google.gson.JsonObject)
                                    ?.get("medium")?.takeUnless { it.isJsonNull }?.asString
                                // A missing profile_image_urls object, a missing medium entry or a
                                // JSON null medium all leave the avatar URL null; a medium that is
                                // not a primitive makes asString throw, which the catch turns into
                                // a null result.
                                return HistoryPreview(name, avatarUrl, UserAction(user, 1))
                            }

                            "novel" -> {
                                val novel = gson.fromJson(json, Novel::class.java) ?: return null
                                val novelTitle = novel.title
                                if (novelTitle != null) {
                                    title = novelTitle
                                }
                                val imageUrl = novel.imageUrls?.medium
                                    ?: novel.imageUrls?.squareMedium
                                return HistoryPreview(title, imageUrl, SwitchLambda(17, novel))
                            }

                            else -> return null
                        }
                    } catch (e: Throwable) {
                        timber.log.Timber.tag("EventHistory").e(e)
                    }
                }
                return preview
            }

            20 -> {
                val fragment = this.target as EventHistoryFragment
                val shaft = fragment.requireContext().applicationContext as Shaft
                return EventHistoryFactory(shaft.eventStore)
            }

            21 -> {
                val fragment = this.target as RankPickerFragment
                val pageType = fragment.requireArguments().getString("rank_picker_page_type")
                // A missing page type defaults to illust, as the rank type does in kind 22.
                return if (pageType != null) pageType else "illust"
            }

            22 -> {
                val rankType = (this.target as RankViewFragment).requireArguments().getString("view_rank_type")
                return RankViewArgs(if (rankType != null) rankType else "illust")
            }

            23 -> {
                val openHelper = this.target as q2.g_2
                val name = openHelper.v
                val helper: SQLiteOpenHelper
                // When the name is non-null and openHelper.x is true, the database file is placed
                // in the context's no-backup directory by absolute path; otherwise openHelper.v is
                // passed through unchanged, null included.
                if (name != null && openHelper.x) {
                    val noBackupFilesDir = openHelper.k.noBackupFilesDir
                    val file = File(noBackupFilesDir, name)
                    helper = q2.f_2(
                        openHelper.k,
                        file.absolutePath,
                        l1.a_2(null),
                        openHelper.w,
                        openHelper.y
                    )
                } else {
                    helper = q2.f_2(
                        openHelper.k,
                        openHelper.v,
                        l1.a_2(null),
                        openHelper.w,
                        openHelper.y
                    )
                }

                // Set on the new helper before it is returned, so the setting is in place before
                // the first open.
                helper.setWriteAheadLoggingEnabled(openHelper.A)
                return helper
            }

            24 -> {
                val repository = (this.target as FeedViewModel).repository
                // List source for illust list responses whose loader reads from the view model's
                // repository.
                return ListSource(
                    IllustListResponse::class.java,
                    FeedLoader(repository, null, 0),
                    null,
                    FeedCallbacks.DEFAULT,
                    TrueSupplier.alwaysTrueAlt,
                    IndexedLambda(14)
                )
            }

            25 -> {
                return SolbeTorPagingSource(
                    (this.target as ViewModelHolder).state as DefaultStateViewModel
                )
            }

            26 -> {
                val cache = this.target as qa.g_2
                return qa.d_2(
                    cache.k,
                    cache.w.value,
                    Dispatchers.IO,
                    cache.v,
                    65537
                )
            }

            27 -> {
                val fragment = this.target as SettingsPageFragment
                val arguments = fragment.arguments
                val factoryOwner: HasDefaultViewModelProviderFactory
                val storeOwner: ViewModelStoreOwner
                // The legacy argument, false when absent or when there are no arguments at all,
                // picks the activity as owner of the settings model; otherwise the grandparent
                // fragment owns it.
                if (if (arguments != null) arguments.getBoolean("legacy", false) else false) {
                    val activity = fragment.requireActivity()
                    factoryOwner = activity
                    storeOwner = activity
                } else {
                    // requireParentFragment throws when there is no parent, so a fragment nested
                    // only one level deep falls back to its direct parent; a fragment with no
                    // parent at all throws from the fallback too.
                    val parent = try {
                        fragment.requireParentFragment().requireParentFragment()
                    } catch (e: Throwable) {
                        fragment.requireParentFragment()
                    }
                    factoryOwner = parent
                    storeOwner = parent
                }

                // NewInstanceFactory is used only when the store lacks the model, and it builds it
                // with the no-argument constructor.
                val factory = ViewModelProvider.NewInstanceFactory()
                val store = storeOwner.viewModelStore
                val extras = factoryOwner.defaultViewModelCreationExtras
                val provider = ViewModelProvider(store, factory, extras)
                val modelClass = SettingsViewModel::class
                val className = modelClass.qualifiedName
                // qualifiedName is null for local and anonymous classes, which cannot be keyed
                // this way.
                if (className == null) {
                    throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                } else {
                    // The key uses the same DefaultKey prefix as ViewModelProvider.get(Class), so
                    // any screen that asks the same owner for SettingsViewModel in the usual way
                    // shares this instance.
                    return provider.get(
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:$className",
                        modelClass.java
                    )
                }
            }

            28 -> {
                val context = (this.target as PaletteFragment).requireContext()
                val typedValue = TypedValue()
                // resolveRefs is true so a theme reference is followed through to the final color
                // value held in data.
                context.theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
                val color = typedValue.data
                // Only the exact masked value 32 counts as night mode; every other masked value
                // counts as day.
                val isNightMode = (context.resources.configuration.uiMode and 0x30) == 32
                return ColorPalette(color, isNightMode)
            }

            else -> {
                // Catch-all for every other kind: collects the names of the flags set on the
                // target, in a fixed order.
                val state = this.target as rb.e_2
                val changes = ArrayList<String>()
                if (state.b) {
                    changes.add("containerSize")
                }

                if (state.c) {
                    changes.add("contentSize")
                }

                if (state.d) {
                    changes.add("contentOriginSize")
                }

                if (state.e) {
                    changes.add("rotation")
                }

                if (state.f) {
                    changes.add("contentScale")
                }

                if (state.g) {
                    changes.add("alignment")
                }

                if (state.h) {
                    changes.add("rtlLayoutDirection")
                }

                if (state.i) {
                    changes.add("readMode")
                }

                if (state.j) {
                    changes.add("scalesCalculator")
                }

                if (state.k) {
                    changes.add("limitOffsetWithinBaseVisibleRect")
                }

                if (state.l) {
                    changes.add("containerWhitespaceMultiple")
                }

                if (state.m) {
                    changes.add("containerWhitespace")
                }

                // joinToString separates with a comma and a space: with b and e set the result is
                // containerSize, rotation, and with no flags set it is an empty string.
                return changes.toList().joinToString()
            }
        }
    }
}

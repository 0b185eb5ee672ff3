/*
 * Acts as one multi-purpose implementation of several interfaces. The constructor's kind only
 * chooses what supply() returns, and the other overrides either delegate or do nothing. supply()
 * reads one typed value per kind, build() hands Glide a custom request manager, the two version
 * methods forward to ModuleLoader, and get() creates an executor wrapper. The companion turns
 * stored preferences from Shaft.sSettings into a SearchQuery for feeds, with fallbacks for missing
 * or unrecognised values.
 */
package app.settings

import android.content.Context
import android.os.Bundle
import android.util.Log

import analytics.AnalyticsEventLogger

import com.bumptech.glide.load.engine.cache.DiskCache.Writer as CacheWriter
import app.ai.upscale.CommonHelpers
import app.media.AppGlideRequests
import app.lifecycle.ExecutorWrapper
import app.lifecycle.ProfileEditFragment

import cache.DiskCacheWriter

import com.bumptech.glide.load.Key as CacheKey

import ceui.lisa.activities.Shaft

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.gms.internal.measurement.a9_2
import com.google.android.gms.internal.measurement.b8_2
import com.google.android.gms.internal.measurement.d8_2
import com.google.android.gms.internal.measurement.e9_2
import com.google.android.gms.internal.measurement.g9_2
import com.google.android.gms.internal.measurement.p7_2
import com.google.android.gms.internal.measurement.r7_2
import com.google.android.gms.internal.measurement.u7_2
import com.google.android.gms.internal.measurement.w7_2
import com.google.android.gms.internal.measurement.x6_2
import com.google.android.gms.internal.measurement.y8_2
import com.google.android.gms.internal.measurement.z6_2

import dynamite.ModuleLoader
import dynamite.VersionSource

import inject.InstanceProvider

import java.io.File
import java.util.concurrent.Executors

import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory
import com.bumptech.glide.manager.RequestManagerTreeNode

import app.search.AiFilter
import app.search.BookmarkThreshold
import app.search.SearchQuery

/**
 * kind is fixed at construction and affects only supply(); every other override behaves the same
 * for all kinds.
 */
class AppSettingsSupplier(val kind: Int) : ProfileEditFragment, RequestManagerFactory, AnalyticsEventLogger, DiskCacheWriter, VersionSource, InstanceProvider {
    /**
     * Each branch first calls get() on a class's v field and discards the result, then calls a()
     * on another field and casts it to the branch's type; a value of another type throws
     * ClassCastException. Any kind outside 2..9, including 0 or negatives, takes the else branch.
     */
    override fun supply(): Any? {
        return when (kind) {
            2 -> {
                e9_2.v.get()
                g9_2.e.a() as Boolean
            }
            3 -> {
                u7_2.v.get()
                w7_2.a.a() as Boolean
            }
            // Kinds 4 and 7 read a Long and narrow it with toInt(), which keeps only the low 32
            // bits, so a value above Int.MAX_VALUE wraps around.
            4 -> {
                x6_2.v.get()
                (z6_2.S.a() as Long).toInt()
            }
            5 -> {
                x6_2.v.get()
                z6_2.F.a() as Long
            }
            6 -> {
                y8_2.v.get()
                a9_2.e.a() as Long
            }
            7 -> {
                x6_2.v.get()
                (z6_2.n.a() as Long).toInt()
            }
            8 -> {
                x6_2.v.get()
                z6_2.f.a() as String?
            }
            9 -> {
                p7_2.v.get()
                r7_2.b.a() as Boolean
            }
            else -> {
                b8_2.v.get()
                d8_2.a.a() as Boolean
            }
        }
    }

    /**
     * Writes are dropped, and getFile below always returns null, so nothing put here can be read
     * back.
     */
    override fun put(
        key: CacheKey,
        writer: CacheWriter
    ) = Unit

    /**
     * Returns a new AppGlideRequests for each call, built from exactly the arguments Glide passes
     * in.
     */
    override fun build(
        glide: Glide,
        lifecycle: Lifecycle,
        treeNode: RequestManagerTreeNode,
        context: Context
    ): RequestManager {
        return AppGlideRequests(glide, lifecycle, treeNode, context)
    }

    override fun getFile(key: CacheKey): File? {
        return null
    }

    override fun localVersion(context: Context, str: String): Int {
        return ModuleLoader.getLocalVersion(context, str)
    }

    /**
     * The bundle is never forwarded anywhere; the only effect is a debug message, written only
     * when the tag is loggable at level 3, which is Log.DEBUG.
     */
    override fun logEvent(bundle: Bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun remoteVersion(context: Context, str: String, z: Boolean): Int {
        return ModuleLoader.getRemoteVersion(context, str, z)
    }

    /**
     * Each call creates a new single-thread executor, so repeated calls give separate threads
     * rather than a shared one, and nothing here shuts them down.
     */
    override fun get(): ExecutorWrapper {
        return ExecutorWrapper(3, Executors.newSingleThreadExecutor())
    }

    companion object {

        /**
         * The suffix check ignores case, so "A.CLASS" counts as a class file and gives false,
         * while "A.class.bak" gives true.
         */
        @JvmStatic
        fun isNotClassFile(file: File): Boolean = !file.getName().endsWith(".class", true)

        @JvmStatic
        fun buildFeedSettings(useSafeSearch: Boolean): SearchQuery {
            val appSettings = Shaft.sSettings
            val feedMode = appSettings.getSortOrder()
            // Order matters here: the built-in trending value is first rewritten to popular_desc,
            // then null or empty also falls back to popular_desc, so rawSort is never empty.
            val storedSort = if (feedMode == "trending_builtin") "popular_desc" else feedMode
            val rawSort = storedSort?.takeIf { it.isNotEmpty() } ?: "popular_desc"
            // With safe search the key goes through normalizeDescKey; the !! throws
            // NullPointerException if that returns null.
            val sort = if (useSafeSearch) CommonHelpers.normalizeDescKey(rawSort)!! else rawSort

            val storedBookmark = appSettings.getBookmarkFilter() ?: ""
            // Takes the first run of digits anywhere in the stored text, e.g. "5000users" gives
            // 5000. No digits, an empty string, or a run too long for an Int (toIntOrNull returns
            // null) all give 0.
            val minBookmarks = Regex("\\d+").find(storedBookmark)
                ?.value
                ?.toIntOrNull()
                ?: 0
            // Only an exact match on count is accepted; a number such as 1234 with no matching
            // entry falls back to None, not to the nearest threshold.
            val bookmarkThreshold = BookmarkThreshold.values().firstOrNull { it.count == minBookmarks }
                ?: BookmarkThreshold.None
            val aiFilter = if (appSettings.isExcludeAi()) {
                AiFilter.ExcludeAi
            } else {
                AiFilter.All
            }

            return SearchQuery(
                sortKey = sort,
                bookmarkThreshold = bookmarkThreshold,
                aiFilter = aiFilter
            )
        }
    }
}

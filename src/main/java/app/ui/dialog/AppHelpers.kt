/*
 * Groups unrelated helpers in one class. The instance methods implement flag lookup, cache-config
 * building and order resolution, and the companion builds tab-indicator bounds, cache configs, a
 * list dialog and a ranking fragment. Only getFlag reads kind, and the other members ignore it.
 * updateIndicatorBounds takes both of its end points from getIndicatorView, and buildCache hands
 * straight to createCache without reading the JSON. resetChatState keeps one ChatDatabase in a
 * static field shared by all callers.
 */
package app.ui.dialog

import android.content.Context
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import com.google.android.material.animation.AnimationUtils as AnimUtils
import app.cache.BoundedCache
import app.config.CacheConfig
import app.config.CacheConfigParser
import androidx.room.Room as DatabaseFactory
import rank.NovelFeedFragment
import app.lifecycle.FlagSupplier
import app.order.OrderResolver
import app.order.OrderSource
import app.policy.RetryPolicy
import app.search.IndexDialog
import app.settings.ConfigFlagSupplier
import app.usage.OrderResult
import app.dialog.DialogUtils as DensityUtils
import app.widget.ContentSizedView
import ceui.pixiv.chat.data.ChatDatabase
import com.google.android.gms.internal.measurement.a9_2
import com.google.android.gms.internal.measurement.e9_2
import com.google.android.gms.internal.measurement.g9_2
import com.google.android.gms.internal.measurement.l9_2
import com.google.android.gms.internal.measurement.n9_2
import com.google.android.gms.internal.measurement.x6_2
import com.google.android.gms.internal.measurement.y8_2
import com.google.android.gms.internal.measurement.z6_2
import com.google.android.material.tabs.TabLayout
import java.util.AbstractList
import org.json.JSONObject

/**
 * kind chooses which value getFlag returns.
 */
class AppHelpers(@JvmField val kind: Int) : FlagSupplier, CacheConfigParser, OrderResolver {

    /**
     * Each branch calls get() on one holder before reading a value from another. The returned type
     * differs by kind: Boolean for 2, 8 and the default branch, Int for 3 and 4, Long for 5 and 6,
     * and nullable String for 7. Kinds 0, 1 and anything above 8 take the default branch, so
     * callers must cast for the kind they built.
     */
    override fun getFlag(): Any? = when (kind) {
        2 -> {
            e9_2.v.get()
            g9_2.a.a() as Boolean
        }
        3 -> {
            x6_2.v.get()
            (z6_2.V.a() as Long).toInt()
        }
        4 -> {
            x6_2.v.get()
            (z6_2.p.a() as Long).toInt()
        }
        5 -> {
            x6_2.v.get()
            z6_2.O.a() as Long
        }
        6 -> {
            y8_2.v.get()
            a9_2.b.a() as Long
        }
        7 -> {
            x6_2.v.get()
            z6_2.g.a() as String?
        }
        8 -> {
            x6_2.v.get()
            z6_2.z.a() as Boolean
        }
        else -> {
            l9_2.v.get()
            n9_2.d.a() as Boolean
        }
    }

    override fun buildCache(config: ConfigFlagSupplier, json: JSONObject): CacheConfig {
        return createCache(config)
    }

    /**
     * first is the served count, and second counts fully seen items, with the third argument true
     * only when nothing was served. order is 0 when both are 0, -1 when first >= second, and 1
     * otherwise. For example, 3 and 5 give 1, 4 and 4 give -1, and 0 and 2 give 1.
     */
    override fun resolveOrder(context: Context, uid: String, source: OrderSource): OrderResult {
        return OrderResult().apply {
            first = source.servedCount(context, uid)
            if (first != 0) {
                second = source.fullySeenCount(context, uid, false)
            } else {
                second = source.fullySeenCount(context, uid, true)
            }
            order = when {
                first == 0 && second == 0 -> 0
                first >= second -> -1
                else -> 1
            }
        }
    }

    fun resetChatState(context: Context): ChatDatabase {
        // The field is checked once without the lock and again inside it, so only a caller that
        // still finds it null while holding the lock builds the database. Later calls return the
        // stored instance without locking. The application context is passed so that the database
        // does not hold on to the caller's context.
        val database = ChatDatabase.chatDatabase ?: synchronized(ChatDatabase::class.java) {
            ChatDatabase.chatDatabase ?: DatabaseFactory
                .databaseBuilder(
                    context.applicationContext,
                    ChatDatabase::class.java,
                    "chat.db"
                )
                .apply {
                    addMigrations(ChatDatabase.MIGRATION_1_2)
                    fallbackToDestructiveMigration(false)
                }
                .build()
                .let { db -> (db as ChatDatabase).also { ChatDatabase.chatDatabase = it } }
        }
        return database
    }

    /**
     * Moves only the horizontal edges. Left and right are interpolated between the start and end
     * tab bounds by progress, while top and bottom keep the drawable's current values. For
     * example, lefts of 0 and 100 at progress 0.25 give a left of 25. A null view gives an empty
     * RectF, so its edges interpolate from or to 0.
     */
    fun updateIndicatorBounds(layout: TabLayout, start: View?, end: View?, progress: Float, sheet: Drawable) {
        val startBound = getIndicatorView(layout, start)
        val endBound = getIndicatorView(layout, end)

        sheet.setBounds(
            AnimUtils.lerp(startBound.left.toInt(), endBound.left.toInt(), progress),
            sheet.bounds.top,
            AnimUtils.lerp(startBound.right.toInt(), endBound.right.toInt(), progress),
            sheet.bounds.bottom
        )
    }

    companion object {

        /**
         * Bounds of the tab's content when the indicator does not span the whole tab,
         * else the bounds of the whole view.
         */
        @JvmStatic
        fun getIndicatorView(layout: TabLayout, view: View?): RectF {
            // A null view yields a zero-sized RectF instead of an error.
            if (view == null) return RectF()

            // The whole view's bounds are used when the indicator spans the whole tab or the view
            // cannot report its content size.
            val fullWidth = layout.isTabIndicatorFullWidth || view !is ContentSizedView
            val bounds: RectF = if (fullWidth) {
                RectF(
                    view.left.toFloat(),
                    view.top.toFloat(),
                    view.right.toFloat(),
                    view.bottom.toFloat()
                )
            } else {
                val contentView = view as ContentSizedView
                var width = contentView.contentWidth
                val height = contentView.contentHeight
                val minWidth = DensityUtils.dpToPx(contentView.context, 24).toInt()
                // Content narrower than the width dpToPx gives for 24 is widened to that width.
                // For example, a content width of 10 with a minimum of 48 gives 48, and with
                // centerX 100 the edges are 76 and 124.
                if (width < minWidth) width = minWidth
                val centerX = (contentView.left + contentView.right) / 2
                val centerY = (contentView.top + contentView.bottom) / 2
                // Halves use integer division, so odd sizes lose a pixel. A height of 31 gives top
                // at centerY - 15 and bottom at centerY + 15, a span of 30.
                val w2 = width / 2
                val top = centerY - height / 2
                val bottom = centerY + height / 2
                RectF(
                    (centerX - w2).toFloat(),
                    top.toFloat(),
                    (centerX + w2).toFloat(),
                    bottom.toFloat()
                )
            }
            return bounds
        }

        @JvmStatic
        fun createCache(config: ConfigFlagSupplier): CacheConfig {
            val cache = BoundedCache(8)
            val policy = RetryPolicy(true, false, false)
            // Valid for one hour from now
            val expiresAt = System.currentTimeMillis() + 3600000
            return CacheConfig(expiresAt, cache, policy, 10.0, 1.2, 60)
        }

        @JvmStatic
        fun newListDialog(
            requestKey: String?,
            title: String?,
            labels: AbstractList<String>,
            selected: Int,
            headerIndices: IntArray?,
            footerHint: String?
        ): IndexDialog {
            val dialog = IndexDialog()
            val bundle = Bundle()
            bundle.putString("requestKey", requestKey)
            bundle.putString("title", title)
            // labels is copied into an ArrayList, the type the bundle stores, so later changes to
            // the source list do not reach the dialog.
            bundle.putStringArrayList("labels", ArrayList(labels))
            bundle.putInt("selected", selected)
            // headerIndices is added only when non-null and footerHint only when non-empty, so the
            // dialog finds those keys missing instead of holding null or an empty hint. requestKey
            // and title are written even when null.
            if (headerIndices != null) {
                bundle.putIntArray("headerIndices", headerIndices)
            }
            if (!footerHint.isNullOrEmpty()) {
                bundle.putString("footerHint", footerHint)
            }
            dialog.setArguments(bundle)
            return dialog
        }

        /**
         * Each set bit of [mask] leaves the matching argument out (bit 0 for [year] up to bit 4 for [length]).
         */
        @JvmStatic
        fun newBookmarkRankFragment(
            year: String?,
            tag: String?,
            restrict: String?,
            month: String?,
            length: String?,
            mask: Int
        ): NovelFeedFragment {
            // For example, mask 0x05 nulls year and restrict and keeps tag, month and length.
            val rankYear = if ((mask and 1) != 0) null else year
            val rankTag = if ((mask and 2) != 0) null else tag
            val rankRestrict = if ((mask and 4) != 0) null else restrict
            val rankMonth = if ((mask and 8) != 0) null else month
            val rankLength = if ((mask and 0x10) != 0) null else length
            val fragment = NovelFeedFragment()
            val bundle = Bundle()
            // All five keys are always written, so each is present in the bundle, with null for
            // masked or absent values.
            bundle.putString("bookmark_rank_year", rankYear)
            bundle.putString("bookmark_rank_tag", rankTag)
            bundle.putString("bookmark_rank_restrict", rankRestrict)
            bundle.putString("bookmark_rank_month", rankMonth)
            bundle.putString("bookmark_rank_length", rankLength)
            fragment.setArguments(bundle)
            return fragment
        }
    }
}

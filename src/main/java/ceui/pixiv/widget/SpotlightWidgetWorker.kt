/*
 * Refreshes every placed spotlight home-screen widget from a background WorkManager job. doWork
 * first looks up the widget ids. With no session token it paints a login prompt; otherwise it
 * loads one spotlight illust on the IO dispatcher and hands it to updateWidget for each id.
 * updateWidget sizes and decodes the cover and avatar, fills a RemoteViews with text, images and
 * click intents, and pushes it through AppWidgetManager. The job fails when the illust cannot be
 * loaded or when any widget's cover fails to decode.
 */
package ceui.pixiv.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.download.CoverLoadBlock
import ceui.lisa.activities.MainActivity
import ceui.lisa.activities.Shaft
import ceui.lisa.activities.VActivity
import ceui.lisa.fragments.SpotlightLoadBlock
import ceui.lisa.utils.SettingsSaver
import ceui.pixiv.pshaft.R
import common.AvatarLoadBlock
import intents.MediaUriResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import app.network.response.Illust
import session.SessionHolder

class SpotlightWidgetWorker(
    private val context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, SpotlightWidgetProvider::class.java)
        val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
        // With no widgets placed there is nothing to draw, so the job ends successfully without
        // touching the network.
        if (appWidgetIds.isEmpty()) return Result.success()

        // 未登录态：展示"请先登录"占位，不发网络请求
        if (SessionHolder.currentToken().isEmpty()) {
            val loginText = context.getString(R.string.v3_widget_login_required)
            for (appWidgetId in appWidgetIds) {
                val remoteViews = RemoteViews(context.packageName, R.layout.widget_v3_spotlight)
                remoteViews.setTextViewText(R.id.widget_title, loginText)
                remoteViews.setTextViewText(R.id.widget_author_name, "")
                remoteViews.setTextViewText(R.id.widget_bookmark_count, "—")
                remoteViews.setTextViewText(R.id.widget_view_count, "—")
                val launchIntent = Intent(context, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                // Each widget gets its own request code, so one widget's PendingIntent does not
                // replace another's. The +3 offset keeps it apart from the +2 code used for the
                // illust intent in updateWidget.
                remoteViews.setOnClickPendingIntent(
                    R.id.widget_root,
                    PendingIntent.getActivity(context, appWidgetId * 31 + 3, launchIntent, 201326592)
                )
                // The bookmark button is hidden because there is no illust to bookmark in the
                // logged-out state.
                remoteViews.setViewVisibility(R.id.widget_bookmark, View.GONE)
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            }
            return Result.success()
        }

        // Only the first spotlight item is used. An exception and an empty list both become null,
        // which ends the job with failure and leaves every widget showing its previous content.
        val illust = try {
            withContext(Dispatchers.IO) {
                SpotlightLoadBlock(mode = 2, restType = 4).loadData().firstOrNull()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: return Result.failure()

        // Every widget is still attempted after one fails, but a single failed cover turns the
        // whole run into failure.
        var anyFailure = false
        for (appWidgetId in appWidgetIds) {
            val widgetSuccess = updateWidget(appWidgetManager, appWidgetId, illust)
            if (!widgetSuccess) {
                anyFailure = true
            }
        }
        return if (anyFailure) Result.failure() else Result.success()
    }

    /**
     * Returns false only when the cover bitmap cannot be loaded. A missing avatar still yields
     * true, and the avatar view keeps whatever the layout defines.
     */
    suspend fun updateWidget(
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        illust: Illust,
    ): Boolean {
        val widgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId)
        val density = context.resources.displayMetrics.density
        // Sizes come from the widget's reported max width and height options, defaulting to
        // 280x120dp when absent, and are then floored at 220x100dp.
        val minWidthDp = widgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, 280)
        val minHeightDp = widgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 120)

        // Ensure minimum size dimensions
        val safeMinWidthDp = if (minWidthDp < 220) 220 else minWidthDp
        val safeMinHeightDp = if (minHeightDp < 100) 100 else minHeightDp

        val screenWidth = (safeMinWidthDp * density).toInt()
        val screenHeight = (safeMinHeightDp * density).toInt()

        // Padding offsets subtracted from the widget size
        val rootPaddingPx = 16 * density
        val imagePaddingPx = (24 + 2) * density

        // Approximate available dimensions; the image gets 62% of the remaining width
        val imageAreaWidth = ((screenWidth - imagePaddingPx) * 0.62f).toInt()
        val imageAreaHeight = (screenHeight - rootPaddingPx).toInt()

        val targetImageWidth = imageAreaWidth.coerceIn(200, 600) // prevent extreme sizes
        val targetImageHeight = imageAreaHeight.coerceIn(200, 600) // prevent extreme sizes

        // Widget avatar: 20dp, decoded at no more than 72px
        val avatarSizeDp = 20
        val avatarSizePx = (avatarSizeDp * density).toInt()
        // At density 3 the 20dp avatar is 60px; at density 4 it would be 80px and is capped to 72
        // for the avatar decode.
        val targetAvatarSizePx = avatarSizePx.coerceAtMost(72)

        val bitmap = withContext(Dispatchers.IO) {
            CoverLoadBlock(
                lifecycleScope = this@SpotlightWidgetWorker,
                illust = illust,
                targetSize = avatarSizePx,
                targetImgWidth = targetImageWidth,
                targetImgHeight = targetImageHeight
            ).loadData()
        } ?: return false

        // With no user or no avatar URL, no avatar request is made, and a null result leaves the
        // avatar image unset.
        val avatarUrl = illust.user?.let { SettingsSaver.avatarSource(it) }
        val avatarBitmap = if (avatarUrl == null) null else withContext(Dispatchers.IO) {
            AvatarLoadBlock(
                lifecycleScope = this@SpotlightWidgetWorker,
                avatarUrl = avatarUrl,
                targetSizePx = targetAvatarSizePx
            ).loadData()
        }

        val remoteViews = RemoteViews(context.packageName, R.layout.widget_v3_spotlight).apply {
            setTextViewText(R.id.widget_title, illust.title ?: "")
            setTextViewText(R.id.widget_author_name, illust.user?.name ?: "")
            setTextViewText(R.id.widget_bookmark_count, formatCount(illust.totalBookmarks ?: 0))
            setTextViewText(R.id.widget_view_count, formatCount(illust.totalView ?: 0))
            setImageViewBitmap(R.id.widget_cover, bitmap)
            avatarBitmap?.let { setImageViewBitmap(R.id.widget_author_avatar, it) }

            // Open the illust in VActivity
            val launchIntent = Intent(context, VActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("position", 0)
                putExtra("page_uuid", java.util.UUID.randomUUID().toString())
                putExtra("widget_illust", illust)
            }
            setOnClickPendingIntent(
                R.id.widget_root,
                PendingIntent.getActivity(
                    context,
                    appWidgetId * 31 + 2,
                    launchIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )

            // Bookmark button
            if (Shaft.sSettings.isHideBookmarkButton) {
                setViewVisibility(R.id.widget_bookmark, View.GONE)
            } else {
                setViewVisibility(R.id.widget_bookmark, View.VISIBLE)
                setOnClickPendingIntent(
                    R.id.widget_bookmark,
                    MediaUriResolver.bookmarkPendingIntent(
                        illust.id.toInt(),
                        context,
                        "spotlight/$appWidgetId"
                    )
                )
            }
        }

        // Only reached after the cover loaded, so a failed decode leaves this widget untouched.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        return true
    }

    companion object {
        /**
         * Compacts counts: 999 stays "999", 1234 becomes "1.2k", and 54321 becomes "54k" because
         * integer division drops the fraction. 2500000 becomes "2.5M". Locale.US keeps the decimal
         * separator a dot.
         */
        fun formatCount(count: Int): String = when {
            count < 1000 -> count.toString()
            count < 10000 -> String.format(Locale.US, "%.1fk", count / 1000f)
            count < 1000000 -> "${count / 1000}k"
            else -> String.format(Locale.US, "%.1fM", count / 1000000f)
        }
    }
}

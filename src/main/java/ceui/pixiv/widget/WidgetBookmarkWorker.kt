package ceui.pixiv.widget

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import ceui.pixiv.api.PixivApiHolder
import java.io.IOException

/**
 * Bookmarks (publicly) the artwork whose id the widget's bookmark button sent, as queued by
 * [WidgetBookmarkReceiver]. A network failure is retried; a refused request is not.
 */
class WidgetBookmarkWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val illustId = inputData.getInt(KEY_ILLUST_ID, 0)
        if (illustId <= 0) return Result.failure()
        return try {
            PixivApiHolder.client().addIllustBookmark(illustId.toLong(), "public").close()
            Result.success()
        } catch (e: IOException) {
            Result.retry()
        } catch (e: retrofit2.HttpException) {
            Result.failure()
        }
    }

    private companion object {
        /** The input key that [WidgetBookmarkReceiver] writes the artwork's id under. */
        const val KEY_ILLUST_ID = "widget_bookmark_illust_id"
    }
}

package ceui.pixiv.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

/** The spotlight home-screen widget; [SpotlightWidgetWorker] draws its instances on each update. */
class SpotlightWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        WorkManager.getInstance(context).enqueueUniqueWork(
            "v3_widget_spotlight", ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequestBuilder<SpotlightWidgetWorker>().build(),
        )
    }
}

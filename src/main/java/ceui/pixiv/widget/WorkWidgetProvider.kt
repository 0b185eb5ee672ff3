package ceui.pixiv.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

/**
 * A home-screen widget whose updates go to WorkManager: one unique run of [worker] under [name] (a
 * newer update replaces it), given the ids of every placed instance under
 * [AppWidgetManager.EXTRA_APPWIDGET_IDS].
 */
open class WorkWidgetProvider(
    private val name: String,
    private val worker: Class<out ListenableWorker>,
) : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, javaClass))
        WorkManager.getInstance(context).enqueueUniqueWork(
            name, ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.Builder(worker)
                .setInputData(Data.Builder().putIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids).build())
                .build(),
        )
    }
}

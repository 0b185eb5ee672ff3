/*
 * Receives the widget's bookmark broadcast and turns it into a one-time WorkManager job. The job
 * runs WidgetBookmarkWorker once a network connection exists and passes it the illust id as input
 * data.
 */
package ceui.pixiv.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

class WidgetBookmarkReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val illustId = intent.getIntExtra(EXTRA_ILLUST_ID, 0)
        // A missing extra reads as 0, so broadcasts without a positive id are dropped.
        if (illustId <= 0) return


        val workRequest = OneTimeWorkRequestBuilder<WidgetBookmarkWorker>()
            .setConstraints(
                Constraints(
                    requiredNetworkType = NetworkType.CONNECTED
                )
            )
            .setInputData(
                Data.Builder()
                    .put(EXTRA_ILLUST_ID, illustId)
                    .build()
            )
            .build()
        // Work is unique per illust id with KEEP, so repeated taps while a job for that illust is
        // still pending add no second request.
        WorkManager.getInstance(context)
            .enqueueUniqueWork("v3_widget_bookmark_$illustId", ExistingWorkPolicy.KEEP, workRequest)
    }

    companion object {
        @JvmField
        val requestCode: Int = 0

        /**
         * The same key names both the intent extra and the worker's input entry.
         */
        const val EXTRA_ILLUST_ID = "widget_bookmark_illust_id"
    }
}

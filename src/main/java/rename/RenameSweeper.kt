package rename

import analytics.AnalyticsHolder
import android.content.Context
import app.selvivo.ImportDone
import app.selvivo.ResultCallback
import app.selvivo.TaskMessage
import app.selvivo.TaskStarted
import ceui.lisa.database.AppDatabase
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import analytics.AnalyticsHolder.logOutput

/**
 * Applies a RenamePlan one file at a time: renames the file, then updates
 * its DB row, emitting progress events along the way.
 */
object RenameSweeper {
    fun run(context: Context, plan: RenamePlan): Flow<Any> = flow {
        val appContext = context.applicationContext
        val dao = AppDatabase.getInstance(appContext).appDao()

        val total = plan.entries.size
        emit(TaskStarted("rename-downloads", "$total files"))
        // An empty plan still emits TaskStarted and then ImportDone with all zeros.
        if (total == 0) {
            emit(ImportDone(0, 0, 0))
            return@flow
        }

        var renamed = 0
        var failed = 0
        val startTime = System.currentTimeMillis()

        for ((index, entry) in plan.entries.withIndex()) {
            // Cancellation is checked only here, between files, so a rename and its DB update are
            // never split by it.
            coroutineContext.ensureActive()

            // A thrown exception counts as a failure, the same as a null result.
            val newUri = runCatching {
                FileRenamer.rename(appContext, entry.filePath, entry.newFileName)
            }.getOrElse {
                AnalyticsHolder.logCaughtException("RenameSweeper")
                logOutput(entry.oldFileName)
                null
            }

            if (newUri == null) {
                failed++
                emit(TaskMessage("skip ${entry.oldFileName} (rename failed)"))
                continue
            }

            // Update the DB row right after the file rename so both stay in sync per file
            try {
                dao.updateFileName(entry.oldFileName, entry.newFileName, newUri)
            } catch (t: Throwable) {
                AnalyticsHolder.logCaughtException("RenameSweeper")
                logOutput(entry.newFileName)
                // File was renamed on disk but DB not updated — try to rename back
                runCatching { FileRenamer.rename(appContext, newUri, entry.oldFileName) }
                failed++
                emit(TaskMessage("skip ${entry.oldFileName} (db update failed)"))
                continue
            }

            renamed++

            if ((index + 1) % 20 == 0 || index + 1 == total) {
                emit(ResultCallback(index + 1, 1, renamed, 0))
            }
        }

        // The third argument is renamed plus failed, the number of entries attempted.
        emit(ImportDone(renamed, System.currentTimeMillis() - startTime, renamed + failed))
    }
}

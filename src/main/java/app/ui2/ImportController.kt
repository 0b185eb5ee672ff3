package app.ui2

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.dialog.DialogUtils
import app.importer.CountState
import app.importer.ImportPlan
import ceui.lisa.database.AppDatabase
import ceui.lisa.database.IllustDownloadEntity
import ceui.pixiv.pshaft.R
import common.AppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Imports downloads saved elsewhere into [fragment]'s finished downloads: the files of a plan's
 * folder named "<work id>_p<page>.<ext>" become rows, their pages counted from 0.
 */
class ImportController(@JvmField val fragment: Fragment) {

    /** Adds the plan's files as finished downloads and tells how many were new. */
    fun startImport(plan: ImportPlan) {
        val context = fragment.requireContext().applicationContext
        // Names that count pages from 1 are shifted down to the app's 0-based pages.
        val shift = if (plan.state == CountState.ONE) 1 else 0
        fragment.lifecycleScope.launch {
            val (inserted, found) = withContext(Dispatchers.IO) {
                val tree = DocumentFile.fromTreeUri(context, plan.folder) ?: return@withContext 0 to 0
                val dao = AppDatabase.getInstance(context).appDao()
                var count = 0
                var seen = 0
                for (file in tree.listFiles()) {
                    val match = DOWNLOAD_NAME.matchEntire(file.name ?: continue) ?: continue
                    seen++
                    val entity = IllustDownloadEntity()
                    entity.fileName = file.name
                    entity.filePath = file.uri.toString()
                    entity.illustId = match.groupValues[1].toLong()
                    entity.page = match.groupValues[2].toInt() - shift
                    entity.downloadTime = file.lastModified()
                    if (dao.insertDownload(entity)) count++
                }
                count to seen
            }
            AppContext.showToast(context.getString(R.string.dlmgr_import_done_message, inserted, found))
        }
    }

    companion object {
        /** A download's file name: the work's id, its page, the image type. */
        private val DOWNLOAD_NAME = Regex("""(\d+)_p(\d+)\.(jpe?g|png|gif|webp)""", RegexOption.IGNORE_CASE)

        /** [value] dp in pixels of [context]. */
        @JvmStatic
        fun dp(controller: ImportController, context: Context, value: Int): Int = DialogUtils.dpToPxInt(context, value)
    }
}

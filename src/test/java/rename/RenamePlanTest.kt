/*
 * Creates one file in the app's ShaftImages folder and a download row pointing at it, then runs
 * RenameSweeper on a two-entry plan whose second entry names a file that does not exist.
 * runBlocking collects the flow's events into a list. The test then checks the disk, reads the
 * row's filePath back by its new fileName, and checks the events, which end in ImportDone.
 */
package rename

import android.net.Uri
import app.selvivo.ImportDone
import app.selvivo.TaskMessage
import ceui.lisa.database.AppDatabase
import ceui.lisa.database.IllustDownloadEntity
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** A bulk rename plan applied: each file renamed on disk and its download row pointed at it; a missing file skipped. */
@RunWith(RobolectricTestRunner::class)
class RenamePlanTest {

    @Test
    fun aPlanRenamesItsFilesAndTheirRowsAndSkipsAMissingOne() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val dir = File(context.filesDir, "ShaftImages").apply { mkdirs() }
        val old = File(dir, "5001_p0.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val dao = AppDatabase.getInstance(context).appDao()
        dao.insertDownload(IllustDownloadEntity().apply {
            fileName = old.name
            filePath = Uri.fromFile(old).toString()
        })
        // The leading 2 is what ImportDone reports as pageCount, while total counts only the one
        // file actually renamed.
        val plan = RenamePlan(2, arrayListOf(
            RenameEntry(old.name, "Harbour at Dawn_5001.png", Uri.fromFile(old).toString()),
            RenameEntry("gone.png", "Gone_5002.png", Uri.fromFile(File(dir, "gone.png")).toString()),
        ), 0, 0, 0, 0, 0, 0, 0)

        val events = RenameSweeper.run(context, plan).toList()

        val renamed = File(dir, "Harbour at Dawn_5001.png")
        assertTrue(renamed.exists())
        assertFalse(old.exists())
        AppDatabase.getInstance(context).openHelper.readableDatabase
            .query("SELECT filePath FROM illust_download_table WHERE fileName = ?", arrayOf("Harbour at Dawn_5001.png"))
            .use { row ->
                assertTrue(row.moveToFirst())
                // The row's path is updated to the renamed file's file URI, not left at the old
                // one.
                assertEquals(Uri.fromFile(renamed).toString(), row.getString(0))
            }
        // There is exactly one TaskMessage across the plan's two entries.
        assertEquals(1, events.count { it is TaskMessage })
        val done = events.last() as ImportDone
        assertEquals(1, done.total)
        assertEquals(2, done.pageCount)
    }
}

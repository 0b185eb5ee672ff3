package rename

import android.content.Context
import androidx.appcompat.app.AlertDialog
import files.RenameResult
import kotlinx.coroutines.Job

/** The rename of the downloaded files started from [context]: its running [job], and its outcome shown. */
class RenameController(private val context: Context) {
    var job: Job? = null

    /** Shows how many files were renamed, failed or already named so. */
    fun showResult(result: RenameResult) {
        AlertDialog.Builder(context)
            .setMessage("Renamed: ${result.renamed}\nFailed: ${result.failed}\nUnchanged: ${result.skipped}")
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}

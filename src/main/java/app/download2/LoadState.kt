/*
 * Turns taps on the model screen's action views into work on the shared fragment. The import flow
 * passes through three of the fragment's fields: uriCallback receives the file picked through
 * importLauncher, and importJob holds the running import so that code 7 can cancel it. The import
 * work runs in the fragment's view scope, and the screen is updated only while the fragment is
 * still added and has a view.
 */
package app.download2

import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import ceui.pixiv.pshaft.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Clicks of [ModelDownloadFragment]'s action views, by [code]: 1 retry and 5 start the download,
 * 2 and 7 cancel (back to the prompt), 3 start use (back to the caller), 4 delete the model,
 * 6 import it from a zip file that the user picks.
 */
class LoadState(private val fragment: ModelDownloadFragment, private val code: Int) : (View) -> Any? {

    override fun invoke(view: View): Any? {
        // Codes not listed here do nothing, and the result is always Unit.
        when (code) {
            1, 5 -> fragment.startDownload()
            2 -> fragment.showDownloadPrompt()
            3 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            4 -> {
                val context = fragment.requireContext()
                AlertDialog.Builder(context)
                    .setMessage(R.string.string_rembg_model_delete)
                    .setNegativeButton(R.string.string_cancel, null)
                    .setPositiveButton(R.string.string_rembg_model_delete) { _, _ ->
                        fragment.getModelManager().deleteModel(context, fragment.getModelInfo())
                        Toast.makeText(context, context.getString(R.string.string_rembg_model_delete_done, fragment.getModelInfo().name), Toast.LENGTH_SHORT).show()
                        // The dialog's button can fire after the fragment's view is gone, so the
                        // prompt is shown only while the fragment is still attached.
                        if (fragment.isAdded && fragment.view != null) fragment.showDownloadPrompt()
                    }
                    .show()
            }
            6 -> {
                // The callback is set before the picker opens so that the picker's result can
                // reach it; a cancelled pick gives a null uri and imports nothing.
                fragment.uriCallback = SnapshotViewHolder { uri -> if (uri != null) importModel(uri) }
                fragment.importLauncher.launch("*/*")
            }
            7 -> {
                fragment.importJob?.cancel()
                fragment.importJob = null
                fragment.showDownloadPrompt()
            }
        }
        return Unit
    }

    /** Copies the picked file to the cache and unpacks it through the fragment's model store. */
    private fun importModel(uri: Uri) {
        val context = fragment.requireContext()
        ModelDownloadFragment.showImporting(fragment)
        fragment.importJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
            // ok is false when the stream cannot be opened or the copy or unzip throws.
            val ok = withContext(Dispatchers.IO) {
                // The temporary file has a fixed name, so each import overwrites the file of the
                // one before.
                val file = File(context.cacheDir, "model_import.zip")
                try {
                    context.contentResolver.openInputStream(uri)?.use { input ->
                        file.outputStream().use { input.copyTo(it) }
                    } ?: return@withContext false
                    fragment.getModelManager().unzipModel(context, fragment.getModelInfo(), file)
                } catch (e: Exception) {
                    false
                } finally {
                    // The finally block also runs on the early return, so the copied zip is
                    // removed on every path.
                    file.delete()
                }
            }
            // The finished job is dropped so that a later cancel cannot reach it.
            fragment.importJob = null
            if (fragment.isAdded && fragment.view != null) {
                if (ok) fragment.showDownloaded() else ModelDownloadFragment.showDownloadFailed(fragment)
            }
        }
    }
}

package app.storage

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.DocumentsContract
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import ceui.pixiv.pshaft.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The page that browses the folder tree granted to the app (文件夹浏览, read through [ApiResult]
 * by [ReadDocumentSuspend]): the files and folders of the folder shown, a tap on a folder opens
 * it; its [navigator] holds the folders opened below the root, its Up button
 * ([ActionClickListener] mode 0) goes back up, and its other button (mode 1) picks another tree
 * with the system's folder picker, kept as the root ([RootUriStore]), as the download settings'
 * picked folder is.
 */
open class DownloadViewModel : Fragment() {

    /** The folders opened below the root, deepest last; [changed] runs after each move. */
    class Navigator(private val changed: () -> Unit) {
        private val opened = ArrayList<String>()

        /** The document id of the folder shown; null at the root. */
        val current: String? get() = opened.lastOrNull()

        fun open(docId: String) {
            opened.add(docId)
            changed()
        }

        /** Leaves the folder shown for its parent; false at the root, with nothing to go back to. */
        fun navigateBack(): Boolean = (opened.removeLastOrNull() != null).also { if (it) changed() }

        /** Back at the root. */
        fun reset() {
            opened.clear()
            changed()
        }
    }

    val navigator = Navigator { load() }

    private lateinit var entries: LinearLayout

    private val pickTree = registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        if (uri != null) {
            requireContext().contentResolver.takePersistableUriPermission(
                uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            RootUriStore.setRootTreeUri(uri.toString())
            navigator.reset()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val page = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        page.addView(Button(context).apply { setText(R.string.settings_folder_up); setOnClickListener(ActionClickListener(this@DownloadViewModel, 0)) })
        page.addView(Button(context).apply { setText(R.string.settings_folder_pick); setOnClickListener(ActionClickListener(this@DownloadViewModel, 1)) })
        entries = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        page.addView(entries)
        return ScrollView(context).apply { addView(page) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        load()
    }

    /** Lists the folder shown: a folder as "name/", a file with its size. */
    fun load() {
        val root = RootUriStore.getRootTreeUri()?.let(Uri::parse) ?: return
        val docId = navigator.current ?: DocumentsContract.getTreeDocumentId(root)
        viewLifecycleOwner.lifecycleScope.launch {
            @Suppress("UNCHECKED_CAST")
            val read = ReadDocumentSuspend(0, ApiResult(requireContext()), root, docId, null) as suspend CoroutineScope.() -> List<DocumentEntry>
            val children = withContext(Dispatchers.IO, read)
            entries.removeAllViews()
            for (entry in children) {
                entries.addView(TextView(requireContext()).apply {
                    setPadding(48, 32, 48, 32)
                    text = if (entry.isDir) entry.name + "/" else entry.name + "  " + Formatter.formatShortFileSize(context, entry.size)
                    if (entry.isDir) setOnClickListener { navigator.open(entry.docId) }
                })
            }
        }
    }

    /** The action button: picks the tree to browse. */
    fun onActionClick() {
        pickTree.launch(null)
    }
}

package app.storage

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * The page that browses the folder tree granted to the app (read through [ApiResult]): its
 * [navigator] holds the folders opened below the root, and its action button picks another tree
 * with the system's folder picker, kept as the root ([RootUriStore]). [ActionClickListener] takes
 * its clicks.
 */
open class DownloadViewModel : Fragment() {

    /** The folders opened below the root, deepest last. */
    class Navigator {
        private val opened = ArrayList<String>()

        /** The document id of the folder shown; null at the root. */
        val current: String? get() = opened.lastOrNull()

        fun open(docId: String) {
            opened.add(docId)
        }

        /** Leaves the folder shown for its parent; false at the root, with nothing to go back to. */
        fun navigateBack(): Boolean = opened.removeLastOrNull() != null
    }

    val navigator = Navigator()

    private val pickTree = registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        if (uri != null) {
            requireContext().contentResolver.takePersistableUriPermission(
                uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            RootUriStore.setRootTreeUri(uri.toString())
        }
    }

    /** The action button: picks the tree to browse. */
    fun onActionClick() {
        pickTree.launch(null)
    }
}

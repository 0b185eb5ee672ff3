package app.callbacks

import androidx.fragment.app.Fragment
import java.io.File

/** The background-removal models on the device; its delete dialog is MultiCallback kind 0. */
class RembgModelFragment : Fragment() {
    /** Names of the models whose directories exist. */
    var installed: List<String> = emptyList()
        private set

    /** Reads the installed models again (after one was deleted). */
    fun o1() {
        val dir = File(requireContext().filesDir, RembgModelManager.instance.getSubdir())
        installed = dir.listFiles()?.filter { it.isDirectory }?.map { it.name }?.sorted() ?: emptyList()
    }
}

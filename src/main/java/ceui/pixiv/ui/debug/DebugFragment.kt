/*
 * Shows a selectable, scrollable text report. onCreateView builds the two views, and onViewCreated
 * launches the report's coroutine. buildReport gathers package, device and storage figures, using
 * size to total the file lengths under each folder.
 */
package ceui.pixiv.ui.debug

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.b_2
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The debug screen: a report of the device, the app and its storage, built on an IO thread (b_2 case 15). */
class DebugFragment : Fragment() {

    lateinit var outputScroll: ScrollView
    lateinit var outputText: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        outputScroll = ScrollView(inflater.context)
        outputText = TextView(inflater.context).apply { setTextIsSelectable(true); setPadding(32, 32, 32, 32) }
        outputScroll.addView(outputText)
        return outputScroll
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Launched in the view lifecycle's scope, so the coroutine is cancelled when the view is
        // destroyed. The cast lets the b_2 object serve as the launch block.
        viewLifecycleOwner.lifecycleScope.launch(
            block = b_2(this, requireContext().applicationContext, null, 15) as suspend CoroutineScope.() -> Unit
        )
    }

    /** The report's text (blocking: it reads folder sizes). */
    fun buildReport(context: Context): String {
        // Flags 0 ask for only the basic package info, which holds versionName. If versionName is
        // null, it prints as "null" in the line below.
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return buildString {
            appendLine("App: ${context.packageName} ${info.versionName}")
            appendLine("Device: ${Build.MANUFACTURER} ${Build.MODEL}")
            appendLine("Android: ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})")
            appendLine("Files: ${size(context.filesDir)} bytes")
            appendLine("Cache: ${size(context.cacheDir)} bytes")
            // getDatabasePath returns a path inside the databases folder whether or not a database
            // of that name exists, so its parentFile is that folder.
            appendLine("Databases: ${size(context.getDatabasePath("x").parentFile)} bytes")
        }
    }

    /**
     * Walks dir recursively and adds up the length of every regular file, skipping folders. A null
     * dir gives 0.
     */
    private fun size(dir: java.io.File?): Long =
        dir?.walkTopDown()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L
}

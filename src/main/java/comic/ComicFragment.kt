package comic

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** The comic list screen; a work opens on the comic site. */
open class ComicFragment : Fragment() {

    /** Opens [url] in the app that handles web links; nothing happens when there is none. */
    fun openUrl(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No browser on the device.
        }
    }
}

package linking

import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Links in texts: which of the site's pages a link names, and the fragment that shows a view. */
object LinkUtils {

    /** A link's page [type] ("users", "illusts", "novels" or "") and [id] ("" when none). */
    data class LinkInfo(val type: String, val id: String)

    /**
     * Reads pixiv://users/1, pixiv://illusts/1, pixiv://novels/1 and the site's web links
     * (/users/1, /artworks/1, /novel/show.php?id=1).
     */
    @JvmStatic
    fun parseLink(link: String): LinkInfo {
        val uri = runCatching { Uri.parse(link) }.getOrNull() ?: return LinkInfo("", "")
        val segments = uri.pathSegments ?: emptyList()
        if (uri.scheme == "pixiv") {
            return LinkInfo(uri.host ?: "", segments.firstOrNull() ?: "")
        }
        val first = segments.getOrNull(0) ?: return LinkInfo("", "")
        val second = segments.getOrNull(1) ?: ""
        return when {
            first == "users" || first == "u" -> LinkInfo("users", second)
            first == "artworks" || first == "i" -> LinkInfo("illusts", second)
            first == "novel" -> LinkInfo("novels", uri.getQueryParameter("id") ?: "")
            else -> LinkInfo("", "")
        }
    }

    /** The fragment whose view holds [view]; throws when there is none. */
    @JvmStatic
    fun findFragment(view: View): Fragment = FragmentManager.findFragment(view)
}

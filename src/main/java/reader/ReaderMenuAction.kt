/*
 * Shows a long-press dialog for a reader page that offers to share the work's site link through
 * the system share chooser.
 */
package reader

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.core.BaseActivity
import app.network.response.Illust

/** The menu of a reader page (long press): share the work's page on the site. */
class ReaderMenuAction(
    val screen: Fragment,
    val illust: Illust?,
    val index: Int,
    val activity: BaseActivity,
) : () -> Unit {
    override fun invoke() {
        // Without a work, no dialog is shown.
        val work = illust ?: return
        val url = "https://www.pixiv.net/artworks/${work.id}"
        // The title counts pages from 1, so index 0 shows "(1)".
        AlertDialog.Builder(activity)
            .setTitle("${work.title} (${index + 1})")
            .setItems(arrayOf("分享")) { _, _ ->
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
                // A null chooser title leaves the chooser's own heading.
                activity.startActivity(Intent.createChooser(send, null))
            }
            .show()
    }
}

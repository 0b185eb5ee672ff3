package download

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import ceui.lisa.activities.TemplateActivity
import novel.Novel
import store.ObjectStore

/** Opening downloaded and downloadable works. */
object DownloadUtils {
    /** Opens [novel]'s details screen (full screen) from [fragment]. */
    @JvmStatic
    fun openNovel(fragment: Fragment, novel: Novel) = open(fragment.requireContext(), novel)

    /**
     * Opens the details screen of the novel with [id] from the copy already held in the object
     * store, as [openNovel] does; false, opening nothing, when no copy is held.
     */
    @JvmStatic
    fun tryOpenNovel(id: Long, context: Context): Boolean {
        val novel = ObjectStore.find(Novel::class.java, id) ?: return false
        open(context, novel)
        return true
    }

    private fun open(context: Context, novel: Novel) {
        val intent = Intent(context, TemplateActivity::class.java)
        intent.putExtra("content", novel)
        intent.putExtra("dataType", "\u5c0f\u8bf4\u8be6\u60c5")
        intent.putExtra("hideStatusBar", true)
        context.startActivity(intent)
    }
}

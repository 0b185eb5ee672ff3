package app.download2

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.action.ActionSender
import common.AppContext
import download.DownloadUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/** The actions that the rows of a download list start: a request for a row, opening a novel or a user. */
object DownloadActions {

    /**
     * Runs [action] in [fragment]'s view scope; [sender] is disabled while it runs. A failure is
     * shown in a toast.
     */
    fun performAction(fragment: Fragment, sender: ActionSender, action: suspend () -> Any?) {
        sender.view.isEnabled = false
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            try {
                action()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppContext.showToast(e.message)
            } finally {
                sender.view.isEnabled = true
            }
        }
    }

    /** Opens the novel [id] (from the copy that the object store holds). */
    fun openNovel(fragment: Fragment, id: Long) {
        DownloadUtils.tryOpenNovel(id, fragment.requireContext())
    }

    /** Opens the profile of the user [id]. */
    fun openUser(fragment: Fragment, id: Long) {
        val intent = android.content.Intent(fragment.requireContext(), ceui.lisa.activities.UserActivityV3::class.java)
        intent.putExtra(ceui.lisa.activities.UserActivityV3.EXTRA_USER_ID, id)
        fragment.startActivity(intent)
    }
}

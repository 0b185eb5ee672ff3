package users

import android.content.Context
import androidx.fragment.app.Fragment
import host.HostActivity

/** A list of users; its confirm dialog (MultiCallback kind 17) runs its task. */
class UsersFragment : Fragment() {
    /** Finishes the hosting activity once the task has run. */
    suspend fun runTask(context: Context, activity: HostActivity) {
        activity.finish()
    }
}

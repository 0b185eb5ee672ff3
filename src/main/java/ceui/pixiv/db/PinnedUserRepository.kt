package ceui.pixiv.db

import android.content.Context
import androidx.fragment.app.Fragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The users pinned by the user, kept in the preferences file pinned_users. */
class PinnedUserRepository {
    /** Removes every pinned user. */
    suspend fun clearAll(context: Context, fragment: Fragment) {
        withContext(Dispatchers.IO) {
            context.getSharedPreferences("pinned_users", Context.MODE_PRIVATE).edit().clear().commit()
        }
    }
}

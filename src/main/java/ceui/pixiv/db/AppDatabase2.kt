package ceui.pixiv.db

import android.content.Context
import androidx.room.RoomDatabase

/** The app's second Room database, the one that the application hands out (see ServicesProvider). */
abstract class AppDatabase2 : RoomDatabase() {
    /** Unpins one user: drops its entry from the preferences file pinned_users (see PinnedUserRepository). */
    fun unpinUser(userId: Long, context: Context) {
        context.getSharedPreferences("pinned_users", Context.MODE_PRIVATE).edit().remove(userId.toString()).apply()
    }
}

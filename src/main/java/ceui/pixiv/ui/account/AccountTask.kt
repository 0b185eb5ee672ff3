/*
 * Runs a read chosen by kind on the caller's thread and returns its result. Kind 2 queries
 * user_table directly through the Room database's SQLite helper, turns each row into a UserEntity,
 * and returns the list, which is empty when there are no rows. Any other kind throws
 * IllegalArgumentException.
 */
package ceui.pixiv.ui.account

import ceui.lisa.activities.Shaft
import ceui.lisa.database.AppDatabase
import ceui.lisa.database.UserEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** An account read for an IO thread; [kind] 2: the stored accounts, last signed in first. */
class AccountTask(
    private val kind: Int,
    private val arg: Int,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        2 -> {
            val db = AppDatabase.getInstance(Shaft.sContext).openHelper.readableDatabase
            val users = ArrayList<UserEntity>()
            // Column indexes 0 to 2 follow the SELECT order; use closes the cursor even when
            // reading a row throws.
            db.query("SELECT userID, userGson, loginTime FROM user_table ORDER BY loginTime DESC").use { c ->
                while (c.moveToNext()) {
                    users.add(UserEntity().apply {
                        userID = c.getLong(0)
                        userGson = c.getString(1)
                        loginTime = c.getLong(2)
                    })
                }
            }
            users
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}

package session

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.network.response.Account
import ceui.lisa.activities.Shaft

/**
 * The signed-in account: held in [currentAccount] for observers and kept in the app's preferences
 * as JSON, so that it survives a restart.
 */
object SessionHolder {

    private const val ACCOUNT_KEY = "current_account"
    private const val PENDING_BACKUP_KEY = "pending_backup_time"

    /** The signed-in account, or null when nobody is signed in. */
    @JvmField
    val currentAccount: MutableLiveData<Account?> = MutableLiveData(loadAccount())

    /** Same as [currentAccount]. */
    @JvmField
    val current: MutableLiveData<Account?> = currentAccount

    /** The signed-in user's id, or 0 when nobody is signed in. */
    @JvmStatic
    fun currentUserId(): Long = currentAccount.value?.user?.id ?: 0L

    /** Same as [currentUserId]. */
    @JvmStatic
    fun getUserId(): Long = currentUserId()

    /** Same as [currentUserId]. */
    @JvmStatic
    fun currentId(): Long = currentUserId()

    /** The signed-in account's access token, or "" when nobody is signed in. */
    @JvmStatic
    fun currentToken(): String = currentAccount.value?.accessToken ?: ""

    /** Whether an account with an access token is signed in. */
    @JvmStatic
    fun isActive(): Boolean = currentToken().isNotEmpty()

    /** The signed-in account, for the logs. */
    @JvmStatic
    fun currentSession(): Account? = currentAccount.value

    /** Makes [account] the signed-in account and stores it; callable from any thread. */
    @JvmStatic
    fun saveAccount(account: Account?) {
        Shaft.sPreferences?.edit()
            ?.putString(ACCOUNT_KEY, account?.let { Shaft.sGson.toJson(it) })
            ?.apply()
        if (Looper.myLooper() == Looper.getMainLooper()) {
            currentAccount.value = account
        } else {
            currentAccount.postValue(account)
        }
    }

    /** When the pending account backup was started (ms), or 0 when none is pending. */
    @JvmStatic
    fun pendingBackupTime(): Long = Shaft.sPreferences?.getLong(PENDING_BACKUP_KEY, 0L) ?: 0L

    private fun loadAccount(): Account? {
        val json = Shaft.sPreferences?.getString(ACCOUNT_KEY, null) ?: return null
        return try {
            Shaft.sGson.fromJson(json, Account::class.java)
        } catch (e: RuntimeException) {
            null
        }
    }
}

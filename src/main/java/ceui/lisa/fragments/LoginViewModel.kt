package ceui.lisa.fragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.emoji.Bridge
import app.network.response.Account
import auth.AuthClient
import auth.AuthConfig
import auth.AuthFailure
import auth.PixivOAuthResponse
import auth.Success
import ceui.pixiv.api.PixivApiHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import session.SessionHolder

/**
 * The sign-in screen's model: the running sign-in and its outcome. The token endpoint is the one
 * of the current settings (the base URL setting, else the sign-in host).
 */
class LoginViewModel : ViewModel() {

    /** The running sign-in; while it is active a new one is not started. */
    @JvmField
    var loginJob: Job? = null

    /** The account that the last sign-in gave. */
    val signedIn = MutableLiveData<Account?>()

    /** Why the last sign-in failed, or null. */
    val failure = MutableLiveData<String?>()

    /**
     * Signs in with [refreshToken]: asks the token endpoint for new tokens and, on success, makes
     * the answer the signed-in account and drops the API clients built for the old one.
     */
    suspend fun loginWithRefreshToken(refreshToken: String): Account? {
        val result = withContext(Dispatchers.IO) {
            AuthClient(AuthConfig.default(), OkHttpClient(), Bridge(8))
                .requestToken(grantType = "refresh_token", refreshToken = refreshToken)
        }
        return when (result) {
            is Success -> {
                val account = toAccount(result.response)
                SessionHolder.saveAccount(account)
                PixivApiHolder.reset()
                failure.value = null
                signedIn.value = account
                account
            }
            is AuthFailure -> {
                failure.value = result.message
                null
            }
        }
    }

    companion object {
        /** The stored form of a token answer. */
        @JvmStatic
        fun toAccount(response: PixivOAuthResponse): Account {
            val account = Account()
            account.accessToken = response.accessToken
            account.refreshToken = response.refreshToken
            account.expiresIn = response.expiresIn
            account.tokenType = response.tokenType
            account.scope = response.scope
            response.user?.let { u ->
                val user = Account.User()
                user.id = u.id
                user.name = u.name
                user.account = u.account
                account.user = user
            }
            return account
        }
    }
}

package home

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import app.network.response.Account
import session.SessionHolder
import kotlinx.coroutines.flow.MutableStateFlow

/** The home screen's account part: waits for a sign-in and tells the main screen. */
class DexPatcher : Fragment() {

    private val model by activityViewModels<AccountModel>()

    fun viewModel(): AccountModel = model

    class AccountModel : ViewModel() {
        /** The signed-in account, or null. */
        val accountState = MutableStateFlow<Account?>(SessionHolder.currentAccount.value)
    }
}

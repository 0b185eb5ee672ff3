package ceui.pixiv.ui.account

import app.network.response.Account
import kotlin.coroutines.Continuation

/**
 * Tests on the account state, chosen by [kind] ([group] is the screen family): 5 holds once an
 * account with an access token is signed in.
 */
class AccountPredicate(
    private val group: Int,
    private val kind: Int,
    completion: Continuation<Any?>?,
) : suspend (Any?) -> Boolean {

    override suspend fun invoke(state: Any?): Boolean =
        (state as? Account)?.accessToken?.isNotEmpty() == true
}

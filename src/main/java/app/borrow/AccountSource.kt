package app.borrow

import ceui.pixiv.shaftapi.AccountPayload

/**
 * Gives the access token that a search as a borrowed account sends: that of the account given,
 * or, when none is, of the account lent now by [repository] (null when none is lent).
 */
class AccountSource(private val repository: PagingRepository) {

    suspend fun fetchToken(account: AccountPayload?): String? =
        (account ?: repository.loadAccount())?.account?.accessToken
}

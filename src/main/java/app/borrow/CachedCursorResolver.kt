package app.borrow

import ceui.pixiv.shaftapi.AccountPayload

class CachedCursorResolver(
    private val repository: PagingRepository,
) {
    /** Returns the borrowed account if it is present and not expired; otherwise
     *  throws [BorrowedAccountRenewException]. */
    suspend fun resolve(): AccountPayload {
        repository.loadAccount()
        val cursor = repository.account
        when {
            // A null account and an expired account both end in the exception. No renewal is tried
            // here.
            cursor != null && !cursor.isExpired() -> return cursor
            else -> {
                throw BorrowedAccountRenewException(IllegalStateException("no borrowed account for cached cursor"))
            }
        }
    }
}

package users

/** A fragment or activity that opens a user's page for a user link in a text. */
fun interface UserLinkHandler {
    fun openUser(userId: Long)
}

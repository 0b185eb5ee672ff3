package users

/** The screen that a user header row reports its click to, with the row's item. */
fun interface UserHeaderHost {
    fun onUserHeaderClick(item: Any?)
}

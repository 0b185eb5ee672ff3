package app.block

/** Told how many items a page of the response held and how many of them became rows. */
fun interface ListCountCallback {
    fun report(received: Int, kept: Int)
}

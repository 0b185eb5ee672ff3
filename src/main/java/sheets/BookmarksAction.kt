package sheets

/**
 * A row action of a [BookmarksSheet]; [kind] 1 removes the bookmark it is given through the
 * sheet's host, whose list then refreshes the sheet.
 */
class BookmarksAction(val sheet: BookmarksSheet, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        if (kind == 1) {
            (sheet.parentFragment as? BookmarksHost)?.deleteBookmark(p as ReaderBookmark)
        }
        return Unit
    }
}

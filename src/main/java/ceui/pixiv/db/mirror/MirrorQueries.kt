package ceui.pixiv.db.mirror

/** SQL pieces of the bookmark library's queries over `bookmark_mirror_table`. */
object MirrorQueries {

    /** The WHERE text for [store]: its shelf, and its search text if any; the values go to [args] in order. */
    @JvmStatic
    fun whereClause(store: MirrorStore, args: MutableList<Any>): String {
        args.add(store.shelfKey)
        if (store.query.isEmpty()) return "shelfKey = ?"
        args.add(store.query.lowercase())
        return "shelfKey = ? AND searchText LIKE '%' || ? || '%'"
    }
}

package ceui.pixiv.db.mirror

/**
 * What the local bookmark library shows: the shelf it reads ([shelfKey], empty when nobody is
 * signed in), its sort, the search text and the seed of the RANDOM sort.
 */
data class MirrorStore(
    val shelfKey: String,
    val sort: TransactionHelper,
    val query: String,
    val seed: Long,
) {
    /** True while there is no shelf to read. */
    fun isEmpty(): Boolean = shelfKey.isEmpty()

    fun currentSort(): TransactionHelper = sort
}

package ceui.pixiv.db.mirror

/** The sort orders of the bookmark mirror's shelf (as the shelf's sort switch lists them). */
enum class TransactionHelper(private val orderBy: String, private val tieBreaker: Boolean) {
    BOOKMARK_NEWEST("bookmarkSeq DESC", true),
    BOOKMARK_OLDEST("bookmarkSeq ASC", true),
    CREATED_NEWEST("createDateMs DESC", false),
    CREATED_OLDEST("createDateMs ASC", false),
    POPULAR_DESC("totalBookmarks DESC", false),
    POPULAR_ASC("totalBookmarks ASC", false),
    VIEWS_DESC("totalView DESC", false),
    PAGES_DESC("pageCount DESC", false),
    RATIO_TALLEST("aspectRatio ASC", false),
    RATIO_WIDEST("aspectRatio DESC", false),
    LENGTH_DESC("textLength DESC", false),
    LENGTH_ASC("textLength ASC", false),
    TITLE_ASC("title COLLATE NOCASE ASC", false),
    RANDOM("targetId DESC", true);

    /** The ORDER BY terms of this sort over `bookmark_mirror_table` (RANDOM orders by a seed instead). */
    fun orderBy(): String = orderBy

    /** Whether [orderBy] already gives every row a fixed place (else targetId DESC is added). */
    fun hasTieBreaker(): Boolean = tieBreaker
}

package ceui.pixiv.db.mirror

/** The mode of one sync pass over a shelf. */
enum class GenderSelectListener {
    /** Walks the newest pages until it meets bookmarks already stored. */
    HEAD,

    /** Continues down the older pages from the saved next URL. */
    BACKFILL,

    /** Walks every page again under a new generation, dropping rows it no longer sees. */
    RESWEEP,
}

package ceui.pixiv.db.mirror

/** A shelf together with its sync state (null when there is none) and its mode. */
class ShelfView(
    val shelf: BookmarkShelf,
    val state: MirrorRecord?,
    val mode: GenderSelectListener
)

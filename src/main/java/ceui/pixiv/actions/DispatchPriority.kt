package ceui.pixiv.actions

/** Which page of a search a dispatched load fetches: the first page, or a following one. */
enum class DispatchPriority {
    FIRST,
    NEXT,
}

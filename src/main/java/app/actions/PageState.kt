package app.actions

/** The state of a page that shows one batch of items; [uuid] names the batch ("page_uuid"). */
data class PageState(val uuid: String)

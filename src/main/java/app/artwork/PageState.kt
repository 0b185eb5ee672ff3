package app.artwork

import app.network.response.Illust

/** What one page of a work's viewer shows: the work, and a message in place of it (an error, a notice). */
data class PageState(
    val illust: Illust? = null,
    val message: String? = null,
)

package app.series

import ceui.pixiv.widgets.ProgressImageButton

/** A screen that handles the watchlist button of a series header. */
interface SeriesHeaderListener {
    /** The watchlist button was tapped. */
    fun onClickLike(button: ProgressImageButton)
}

package slide

/** Told of a sliding pager's moves: a slide that starts, page scrolls and changes, saved states. */
interface SlideListener {
    fun onSlideStart(state: SlideState?)

    fun onStateChanged(state: SlideState)

    fun onPageScrolled(position: Int, offset: Float)

    fun onPageChanged(position: Int)

    fun onScrollStateChanged(state: Int)

    fun onStateSaved(state: SlideState)
}

package slide

/** The state of a sliding pager, as its [SlideListener] is told of it. */
class SlideState

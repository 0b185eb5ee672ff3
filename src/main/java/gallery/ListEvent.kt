package gallery

/** A change that a [ListModel] reports to its observers. */
interface ListEvent

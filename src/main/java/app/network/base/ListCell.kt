package app.network.base

/** One kind of row of a list screen: the [FeedRenderer] that draws the rows of one item class. */
typealias ListCell = FeedRenderer<*, *>

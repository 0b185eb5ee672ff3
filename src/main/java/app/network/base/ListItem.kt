package app.network.base

/** A row of a feed list: the rows of [FeedRenderer]s that draw several kinds ([FeedItem]). */
typealias ListItem = FeedItem

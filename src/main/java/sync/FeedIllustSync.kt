package sync

import app.network.base.FeedItem
import app.network.response.Illust
import cache.IllustCache

/** Syncs the illusts of a feed's rows into [cache]; [extractor] gives the illusts of one row. */
class FeedIllustSync(
    @JvmField val cache: IllustCache,
    @JvmField val extractor: (FeedItem) -> List<Illust>,
)

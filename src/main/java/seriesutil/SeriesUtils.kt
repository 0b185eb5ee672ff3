package seriesutil

import app.artwork.SeriesDetail

/** Counts of a series. */
object SeriesUtils {
    /** The number of episodes of [series]; 0 where the site did not say. */
    @JvmStatic
    fun episodeCount(series: SeriesDetail): Int = series.contentCount ?: 0
}

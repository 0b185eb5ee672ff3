package app.ui2

/**
 * The host of the saved rows of the download queue: [callbacks] (an app.callbacks.ProgressSink) takes the
 * action picked on a row.
 */
class PagingRepository(@JvmField val callbacks: Any)

package app.ui2

/**
 * The host of the finished downloads' rows: [callbacks] (an app.callbacks.ProgressSink) takes the
 * action picked on a row.
 */
class PagingRepository(@JvmField val callbacks: Any)

package app.download2

/** The artwork list screen that the download2 menu actions and suppliers act on. */
typealias DownloadQueueViewModel = works.IllustListFragment

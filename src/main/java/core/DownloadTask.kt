package core

import app.network.response.Illust

/** One page of a work to be saved: the work and the index of the page in it. */
data class DownloadTask(val illust: Illust, val pageIndex: Int)

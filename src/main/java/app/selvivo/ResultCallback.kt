package app.selvivo

/** Progress event of a bulk job: one page (or step) done, with its item count and the running total. */
data class ResultCallback(val pageIndex: Int, val itemCount: Int, val totalSoFar: Int, val elapsedMs: Long) : Task()

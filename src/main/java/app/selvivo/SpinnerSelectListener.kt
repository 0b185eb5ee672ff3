package app.selvivo

/** Progress event of a bulk job that failed: the page being fetched and the error's text. */
data class SpinnerSelectListener(val pageIndex: Int, val message: String) : Task()

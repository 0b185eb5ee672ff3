package pagestate

/** What a reader page reports about its image: loading, shown, or failed. */
sealed class PageState

/** The page's image is loading; [progress] is in percent. */
data class PageLoading(val progress: Int) : PageState()

/** The page's image is shown. */
object PageLoaded : PageState()

/** The page's image could not be loaded. */
data class PageFailed(val error: Throwable) : PageState()

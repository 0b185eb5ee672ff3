package comic

/** A short message for the comic reader to show. */
data class ReaderToast(val textRes: Int)

/** Opens another chapter of the artwork's series in the comic reader. */
data class OpenSeriesItem(val chapter: Any?)

/** Sent when a comic reader setting changed. */
object ReaderSettingsChanged

/** Where a step through the artwork's series led: an edge of the series, or a chapter to open. */
sealed interface SeriesOutcome

/** No series, or already at its first or last chapter. */
enum class SeriesEdge : SeriesOutcome { NONE, FIRST, LAST }

/** The series chapter to open. */
data class SeriesTarget(val chapter: Any?) : SeriesOutcome

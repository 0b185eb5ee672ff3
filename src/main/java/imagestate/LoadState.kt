package imagestate

import java.io.File

/** The state of one image's download: idle, in progress, done into a file, or failed. */
sealed class LoadState

/** Nothing is being loaded. */
object LoadIdle : LoadState()

/** Loading; [progress] is in percent (0-100). */
data class LoadProgress(val progress: Int) : LoadState()

/** Loaded into [file]. */
data class LoadSuccess(val file: File) : LoadState()

/** The load failed with [error]. */
data class LoadError(val error: Throwable) : LoadState()

package sharedimage

import java.io.File

/** Where a shared image download stands. */
sealed class DownloadState {
    /** Not started yet. */
    object Idle : DownloadState() {
        override fun toString() = "Idle"
    }

    /** Downloading: [read] bytes of [total] (-1 when the size is not known). */
    class Running(val read: Long, val total: Long) : DownloadState() {
        override fun toString() = "Running($read/$total)"
    }

    /** Saved in [file]. */
    class Done(val file: File) : DownloadState() {
        override fun toString() = "Done"
    }

    class Failed(val error: Throwable) : DownloadState() {
        override fun toString() = "Failed(${error.message})"
    }
}

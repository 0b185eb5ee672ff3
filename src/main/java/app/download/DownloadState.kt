package app.download

/** Where the download of an artwork stands, as the artwork screen's fab bar shows it. */
sealed interface DownloadState

/** Not downloaded: the download icon in the current accent colour. */
data object NotDownloaded : DownloadState

/** Downloaded: the done icon in the downloaded colour. */
data object Downloaded : DownloadState

/** Downloading: a progress ring, progress from 0 to 100. */
data class Downloading(val progress: Int) : DownloadState

package app.reader.model

/** The reader's page geometry: the view width and the width left for text between the margins. */
data class DownloadRepository(
    val width: Int,
    val contentWidth: Int,
)

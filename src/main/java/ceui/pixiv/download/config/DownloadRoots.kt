package ceui.pixiv.download.config

/** The download locations: [images] for images, [others] for every other file. */
data class DownloadRoots(val images: DownloadLocation, val others: DownloadLocation) {
    companion object {
        @JvmStatic
        fun of(images: DownloadLocation, others: DownloadLocation) = DownloadRoots(images, others)
    }
}

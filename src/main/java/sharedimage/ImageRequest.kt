package sharedimage

/** An image to download: its address and the name of the cache file that it is saved under. */
class ImageRequest(val url: String, val fileName: String)

package app.download2

/**
 * An on-device model that can be downloaded: its [name] (also its directory under the store),
 * the [files] it is made of, and the texts that describe it to the user.
 */
interface ModelInfo {
    val name: String
    val files: List<String>
    val sizeText: String
    val description: String
}

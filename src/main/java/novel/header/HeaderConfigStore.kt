/*
 * Stores the list of header presets and which one is active by name.
 */
package novel.header

data class HeaderConfigStore(
    val presets: List<HeaderPreset>,
    val activeName: String
) {
    /**
     * Picks the first preset whose name equals activeName, falls back to the first preset, and
     * throws on an empty list.
     */
    val activePreset: HeaderPreset
        get() = presets.firstOrNull { it.name == activeName } ?: presets.first()

    companion object {
        fun create(
            activeName: String,
            presets: ArrayList<HeaderPreset>
        ) = HeaderConfigStore(presets, activeName)
    }
}

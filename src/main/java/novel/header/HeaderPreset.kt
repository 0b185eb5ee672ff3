/*
 * Pairs a preset name with its ordered header fields; withName returns a renamed copy.
 */
package novel.header

data class HeaderPreset(
    val name: String,
    val fields: List<HeaderField>
) {
    fun withName(name: String) = copy(name = name)
}

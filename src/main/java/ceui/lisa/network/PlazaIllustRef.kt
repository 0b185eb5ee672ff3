/*
 * Reference to an illustration by id, with metadata that may be absent.
 */
package ceui.lisa.network

data class PlazaIllustRef(
    val id: Long,
    val meta: PlazaIllustMeta?,
)

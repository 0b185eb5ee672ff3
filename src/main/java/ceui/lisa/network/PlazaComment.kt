/*
 * One comment on a plaza post, with author uid, optional display name and timestamp.
 */
package ceui.lisa.network

data class PlazaComment(
    val id: Long,
    val post_id: Long,
    val uid: Long,
    val display_name: String?,
    val text: String,
    val ts: Long,
)

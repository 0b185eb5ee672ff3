/*
 * Optional display data for an illustration target: title, author and thumbnail URL.
 */
package ceui.lisa.network

data class PlazaIllustMeta(
    val target_id: Long,
    val title: String?,
    val user_id: Long?,
    val user_name: String?,
    val thumb_url: String?,
)

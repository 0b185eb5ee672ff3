/*
 * One page of illusts for a tag, with total, offset and limit; next_offset stays null unless set.
 */
package ceui.pixiv.shaftapi

import app.network.response.Illust
import label.LabelText

data class PrimeTagIllustPage(
    val key: String = "",
    val tag: LabelText? = null,
    val total: Int = 0,
    val offset: Int = 0,
    val limit: Int = 0,
    val illusts: List<Illust> = emptyList(),
    val next_offset: Int? = null,
)

package plaza

import ceui.lisa.network.PlazaItem

/** The posts of a plaza room: their ids in order and the posts by id. */
data class PlazaState(
    val postIds: List<Any?> = emptyList(),
    val postMap: Map<Long, PlazaItem> = emptyMap(),
)

/*
 * Bundles the search filter choices into one Serializable value: AI and R18 modes, two boolean
 * restrictions, an optional tool name and series grouping.
 */
package app.search

import java.io.Serializable

data class PatchOptions(
    val aiMode: AiFilter,
    val r18Mode: SafetyFilter,
    val isOriginalOnly: Boolean,
    val isReplaceableOnly: Boolean,
    val tool: String?,
    val groupBySeries: Boolean
) : Serializable {
    override fun toString(): String =
        "Patch(aiMode=$aiMode, r18Mode=$r18Mode, isOriginalOnly=$isOriginalOnly, isReplaceableOnly=$isReplaceableOnly, tool=$tool, groupBySeries=$groupBySeries)"
}

package tagedit

/**
 * What the tag editor shows: its [phase], the work's [tags], a status [message] with its [action]
 * (outside the Content phase), the tag waiting for delete confirmation, and whether a change is
 * being saved.
 */
data class TagEditState(
    val phase: TagEditPhase = TagEditPhase.Loading,
    val tags: List<WorkTag> = emptyList(),
    val message: String? = null,
    val action: TagEditAction? = null,
    val pendingDelete: String? = null,
    val saving: Boolean = false,
)

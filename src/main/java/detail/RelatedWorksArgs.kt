package detail

/** What the related-works page needs: the work's id and title. */
data class RelatedWorksArgs(val illustId: Int, val illustTitle: String?)

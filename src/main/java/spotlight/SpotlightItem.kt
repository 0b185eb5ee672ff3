package spotlight

/** A row of a special-feature list: one [article]. */
data class SpotlightItem(val article: SpotlightArticle)

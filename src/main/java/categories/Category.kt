package categories

/** The category a banner belongs to, by name. */
data class Category(val name: String)

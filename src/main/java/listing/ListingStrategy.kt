package listing

/** How a listing loads its pages. */
enum class ListingStrategy { STANDARD }

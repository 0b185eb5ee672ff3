package menu

import artwork.Artwork

/** The work that an item menu acts on. */
class MenuTarget(val artwork: Artwork)

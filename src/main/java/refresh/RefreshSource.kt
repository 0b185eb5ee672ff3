package refresh

/** Marks a listener that a refreshable source may hold (no member is called through it). */
interface RefreshSource

package ceui.pixiv.db

/** Writes to the saved artworks. */
interface ArtworkDao {
    /** Sets the score of the artwork [id]. */
    fun updateScore(score: Float, id: Long)
}

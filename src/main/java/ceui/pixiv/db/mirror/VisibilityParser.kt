/*
 * Turns a restrict string into a visibility.
 */
package ceui.pixiv.db.mirror

object VisibilityParser {
    /**
     * Only exactly "private" yields PRIVATE; null, "Private" or anything else yields PUBLIC.
     */
    fun parseVisibility(restrict: String?): Visibility =
        if (restrict == "private") Visibility.PRIVATE else Visibility.PUBLIC
}

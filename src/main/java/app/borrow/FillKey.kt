/*
 * Data class holding a user id, a content type and a string key as one value.
 */
package app.borrow

data class FillKey(val uid: Long, val kind: ContentType, val key: String)

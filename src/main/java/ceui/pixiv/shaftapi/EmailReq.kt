/*
 * Holds one email address as a single immutable data-class value.
 */
package ceui.pixiv.shaftapi

data class EmailReq(val email: String)

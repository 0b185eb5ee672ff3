/*
 * Pairs a uid with a request id, which may be null.
 */
package ceui.pixiv.shaftapi

data class Nana7miRequest(val uid: Long, val requestId: String?)

/*
 * Runs an immediate flush, passing "manual" where the periodic loop passes "tick".
 */
package ceui.pixiv.events

internal suspend fun EventReporter.flushNow() {
    flush("manual")
}

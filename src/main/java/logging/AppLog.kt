/*
 * Passes debug and warning messages straight to Timber's matching calls.
 */
package logging

import timber.log.Timber

/** The app's debug log. */
object AppLog {
    val tree = Tree()

    class Tree {
        fun debug(message: String) = Timber.d(message)
        fun warn(message: String) = Timber.w(message)
    }
}

/*
 * Runs a suspending block with a CoroutineScope receiver and returns its result.
 */
package app.borrow

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.scopedInvoke(block: suspend () -> Any?): Any? {
    return block.invoke()
}

package monitor

import androidx.lifecycle.b_2
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Hands messages one at a time to [consumeMessage] in [scope]: the first message of an idle actor
 * starts the loop (b_2 case 18), which runs until every counted message was consumed.
 */
class MessageActor(val scope: CoroutineScope, val consumeMessage: suspend (Any?) -> Unit) {

    val messageQueue = xi.j<Any?>(Channel.UNLIMITED)

    val remainingMessages = AtomicInteger(0)

    @Suppress("UNCHECKED_CAST")
    fun offer(message: Any?) {
        check(messageQueue.trySend(message).isSuccess) { "the actor's queue is closed" }
        if (remainingMessages.getAndIncrement() == 0) {
            scope.launch(block = b_2(18, this, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}

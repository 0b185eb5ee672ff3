package app.blocks

import app.chat.ChatFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A launched block of the chat screen; [kind] picks its body. Kind 20 (the send button) sends
 * [text] from [owner], which clears the input once it is on its way.
 */
class SendMessageBlock(
    private val owner: ChatFragment,
    private val text: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            20 -> owner.send(text)
            else -> throw IllegalStateException("SendMessageBlock kind $kind")
        }
    }
}

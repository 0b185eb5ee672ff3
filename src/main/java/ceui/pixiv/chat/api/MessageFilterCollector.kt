/*
 * Wraps a collector and forwards only ChatEvent.Msg values to it, dropping every other value.
 */
package ceui.pixiv.chat.api

import kotlinx.coroutines.flow.FlowCollector

class MessageFilterCollector<T>(private val theroom: FlowCollector<ChatEvent.Msg>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is ChatEvent.Msg) {
            theroom.emit(value)
        }
    }
}

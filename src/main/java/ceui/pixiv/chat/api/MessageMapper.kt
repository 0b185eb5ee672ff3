package ceui.pixiv.chat.api

import analytics.AnalyticsHolder
import ceui.pixiv.chat.data.ChatMessageEntity
import ceui.pixiv.chat.data.DeliveryStatus
import app.internal.helpers.MultiTypeHolder

fun ChatEvent.Msg.toMessage(): ChatMessageEntity? {
    // Events without a clientMsgId have nothing to key the row on,
    // so they are dropped.
    val cid = clientMsgId ?: run {
        AnalyticsHolder.tag("Chat-Stream")
        MultiTypeHolder.logDebug(ts, uid, room)
        return null
    }
    // cid fills both the first and third fields. The reply columns are all null when replyTo is
    // absent.
    return ChatMessageEntity(
        cid,
        null,
        cid,
        uid,
        room,
        displayName,
        text,
        illustId,
        ts,
        DeliveryStatus.Delivered,
        replyTo?.uid,
        replyTo?.clientMsgId,
        replyTo?.displayName,
        replyTo?.text,
    )
}

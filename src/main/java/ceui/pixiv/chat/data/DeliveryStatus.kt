package ceui.pixiv.chat.data

/** Where a chat message stands on its way to the server; stored by name in `chat_messages.state`. */
enum class DeliveryStatus {
    Sending,
    Delivered,
    Failed,
}

package ceui.pixiv.chat.api

import kotlinx.coroutines.flow.Flow

// The three stages of the always-on persister's chain over the gateway's events, as
// ShaftChatGateway.startAlwaysOnPersister runs them: the text frames, parsed, the message events.

/** The text frames among the gateway's events ([ErrorFilterFlow]). */
fun Flow<Any>.sendTimeout(): Flow<Any?> = ErrorFilterFlow(this) as Flow<Any?>

/** Each frame parsed into its event ([PersisterMapFlow], over the text frames of [sendTimeout]). */
fun Flow<Any?>.withEchoConfirm(): Flow<Any?> = PersisterMapFlow(this as ErrorFilterFlow) as Flow<Any?>

/** Only the message events ([ChatStateFlowWrapper], over the events of [withEchoConfirm]). */
fun Flow<Any?>.filterRawLogger(): Flow<ChatEvent> = ChatStateFlowWrapper(this as PersisterMapFlow) as Flow<ChatEvent>

package ceui.pixiv.chat.api

import android.app.Application
import androidx.room.Room
import androidx.room.a0_2
import ceui.lisa.activities.Shaft
import ceui.lisa.network.ShaftApiV2Client
import ceui.pixiv.api.PixivApiHolder
import ceui.pixiv.chat.data.ChatDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import session.SessionHolder

/** The chat services of the process: the gateway's connection manager and the message store. */
object ChatServiceLocator {

    /** The gateway's path under the base URL setting (PixivApiHolder.baseUrl()). */
    const val GATEWAY_PATH = "api/v1/chat/ws"

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Built by androidx.room.a0_2 case 14 (its client: 10 s timeouts, the gateway's 30 s heartbeat). */
    val manager: ChatConnectionManager by lazy {
        a0_2(14, Shaft.sContext.applicationContext as Application).invoke(null) as ChatConnectionManager
    }

    val persistDao: ChatMessageWriter by lazy { ChatMessageWriter(database().chatDao()) }

    /** The process's chat database ([ChatDatabase.chatDatabase]), opened on first use. */
    fun database(): ChatDatabase = ChatDatabase.chatDatabase ?: synchronized(ChatDatabase::class.java) {
        ChatDatabase.chatDatabase ?: Room
            .databaseBuilder(Shaft.sContext.applicationContext, ChatDatabase::class.java, "chat.db")
            .addMigrations(ChatDatabase.MIGRATION_1_2)
            .build()
            .also { ChatDatabase.chatDatabase = it }
    }

    /**
     * The gateway's address for the signed-in user: the base URL setting with [GATEWAY_PATH],
     * signed as the HTTP API's requests are (uid, ts, sign).
     */
    fun gatewayUrl(): String {
        val uid = SessionHolder.currentUserId()
        val base = PixivApiHolder.baseUrl() + GATEWAY_PATH
        val signed = ShaftApiV2Client.signedHeadersFor(uid) ?: return base
        return "$base?uid=${signed.first}&ts=${signed.second}&sign=${signed.third}"
    }
}

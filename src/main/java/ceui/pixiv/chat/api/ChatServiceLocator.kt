package ceui.pixiv.chat.api

import androidx.room.Room
import ceui.lisa.activities.Shaft
import ceui.lisa.network.ShaftApiV2Client
import ceui.pixiv.api.PixivApiHolder
import ceui.pixiv.chat.data.ChatDatabase
import connection.GatewayConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import session.SessionHolder
import java.util.concurrent.TimeUnit

/** The chat services of the process: the gateway's connection manager and the message store. */
object ChatServiceLocator {

    /** The gateway's path under the base URL setting (PixivApiHolder.baseUrl()). */
    const val GATEWAY_PATH = "api/v1/chat/ws"

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val manager: ChatConnectionManager by lazy {
        val client = OkHttpClient.Builder()
            .pingInterval(25, TimeUnit.SECONDS)
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .build()
        ChatConnectionManager(GatewayConnection(client, ::gatewayUrl, scope))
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

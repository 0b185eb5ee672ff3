package ceui.pixiv.chat.api

import android.app.Application
import androidx.room.Room
import androidx.room.a0_2
import ceui.lisa.activities.Shaft
import ceui.pixiv.chat.data.ChatDatabase
import gateway.ChatGateway
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The chat services of the process: the gateway's connection manager and the message store. */
object ChatServiceLocator {

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Built by androidx.room.a0_2 case 14 (its client: 10 s timeouts, the gateway's 30 s heartbeat). */
    val manager: ChatGateway by lazy {
        a0_2(14, Shaft.sContext.applicationContext as Application).invoke(null) as ChatGateway
    }

    val persistDao: ChatMessageWriter by lazy { ChatMessageWriter(database().chatDao()) }

    /** The room messages' DAO. */
    val messageDao get() = database().chatDao()

    /** The process's chat database ([ChatDatabase.chatDatabase]), opened on first use. */
    fun database(): ChatDatabase = ChatDatabase.chatDatabase ?: synchronized(ChatDatabase::class.java) {
        ChatDatabase.chatDatabase ?: Room
            .databaseBuilder(Shaft.sContext.applicationContext, ChatDatabase::class.java, "chat.db")
            .addMigrations(ChatDatabase.MIGRATION_1_2)
            .build()
            .also { ChatDatabase.chatDatabase = it }
    }
}

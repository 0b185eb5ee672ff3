/*
 * Runs one blocking read of a chat room's latest messages on the DAO's Room database. It maps each
 * row by column position into a ChatMessageEntity.
 */
package dao

import androidx.room.util.performBlocking
import ceui.pixiv.chat.data.ChatMessageEntity
import ceui.pixiv.chat.data.DeliveryStatus
import common.ChatDao
import java.util.concurrent.Callable

/** Reads the newest [limit] messages of [room] from `chat_messages`, newest first. */
class MessagesQuery(
    private val dao: ChatDao,
    private val room: String,
    private val limit: Int,
) : Callable<List<ChatMessageEntity>> {

    /**
     * Runs as a read-only call outside a transaction and blocks the calling thread until the rows
     * are read.
     */
    override fun call(): List<ChatMessageEntity> = performBlocking(dao.database, true, false) { connection ->
        connection.prepare(
            "SELECT local_key, server_id, client_msg_id, uid, room, display_name, text, illust_id, ts, state, " +
                "reply_to_uid, reply_to_cmid, reply_to_display_name, reply_to_text " +
                "FROM chat_messages WHERE room = ? ORDER BY ts DESC LIMIT ?"
        ).use { stmt ->
            stmt.bindText(1, room)
            // With limit 50 a room of 120 messages yields its 50 newest and a room of 10 yields
            // all 10. A limit of 0 gives an empty list. By SQLite's rules a negative limit removes
            // the bound.
            stmt.bindLong(2, limit.toLong())
            val rows = ArrayList<ChatMessageEntity>()
            // step() turns false after the last row. Column indexes follow the SELECT order, so
            // the column list and the constructor arguments must change together.
            while (stmt.step()) {
                rows.add(
                    ChatMessageEntity(
                        stmt.getText(0),
                        if (stmt.isNull(1)) null else stmt.getLong(1),
                        if (stmt.isNull(2)) null else stmt.getText(2),
                        stmt.getLong(3),
                        stmt.getText(4),
                        if (stmt.isNull(5)) null else stmt.getText(5),
                        if (stmt.isNull(6)) null else stmt.getText(6),
                        if (stmt.isNull(7)) null else stmt.getLong(7),
                        stmt.getLong(8),
                        DeliveryStatus.valueOf(stmt.getText(9)),
                        if (stmt.isNull(10)) null else stmt.getLong(10),
                        if (stmt.isNull(11)) null else stmt.getText(11),
                        if (stmt.isNull(12)) null else stmt.getText(12),
                        if (stmt.isNull(13)) null else stmt.getText(13),
                    )
                )
            }
            // use closes the statement before the list is returned.
            rows
        }
    }
}

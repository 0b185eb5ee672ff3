/*
 * enqueue turns works into download_queue rows in one blocking database call, then calls refresh
 * and start on the object that y3.w_2.a.b() returns, only after every row is written.
 */
package batch

import android.content.Context
import androidx.room.util.performBlocking
import app.network.response.Illust
import artwork.Artwork
import ceui.lisa.activities.Shaft
import ceui.lisa.database.AppDatabase

/** Puts works on the download queue (table download_queue) as PENDING rows and starts the queue. */
internal object BatchQueue {
    fun enqueue(context: Context, works: List<*>, allPages: Boolean, format: String) {
        // An Artwork whose illust is null is dropped here, like any value that is neither an
        // Illust nor an Artwork.
        val illusts = works.mapNotNull {
            when (it) {
                is Illust -> it
                is Artwork -> it.illust
                else -> null
            }
        }
        // With nothing to insert, neither the database nor the queue object is touched.
        if (illusts.isEmpty()) return
        val db = AppDatabase.getAppDatabase(context)
        // All rows of one call share this createdAt, taken once before the transaction.
        val now = System.currentTimeMillis()
        // The flags ask for a writable transaction, so reading the highest seq and inserting after
        // it happen together.
        performBlocking(db, false, true) { connection ->
            var seq = 0L
            // COALESCE makes an empty table read as 0, so the first row ever gets seq 1; with a
            // max of 7 and three works, the new rows get 8, 9 and 10.
            connection.prepare("SELECT COALESCE(MAX(seq), 0) FROM download_queue").use {
                if (it.step()) seq = it.getLong(0)
            }
            for (illust in illusts) {
                seq++
                connection.prepare(
                    "INSERT INTO download_queue (illustId, type, seq, sourceTag, status, retryCount, createdAt, illustGson) VALUES (?, ?, ?, ?, 'PENDING', 0, ?, ?)",
                ).use {
                    it.bindLong(1, illust.id)
                    it.bindText(2, "illust")
                    it.bindLong(3, seq)
                    it.bindText(4, "batch:$format")
                    it.bindLong(5, now)
                    // The whole illust is stored as Gson JSON beside its id.
                    it.bindText(6, Shaft.sGson.toJson(illust))
                    it.step()
                }
            }
        }
        val manager = y3.w_2.a.b()
        manager.refresh()
        manager.start()
    }
}

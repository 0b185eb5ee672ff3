package convert

import app.network.response.Illust
import app.snapshot.SnapshotLoadResult
import com.google.gson.Gson

/** The work that a snapshot saved, read back from its work JSON file. */
object SnapshotIllusts {
    private val gson = Gson()

    /** The snapshot's work; an empty Illust (id 0) when the snapshot has no readable work file. */
    @JvmStatic
    fun toIllust(snapshot: SnapshotLoadResult): Illust {
        val file = snapshot.illustJsonFile ?: return Illust()
        if (!file.isFile) return Illust()
        return try {
            file.reader(Charsets.UTF_8).use { gson.fromJson(it, Illust::class.java) } ?: Illust()
        } catch (e: com.google.gson.JsonParseException) {
            Illust()
        }
    }
}

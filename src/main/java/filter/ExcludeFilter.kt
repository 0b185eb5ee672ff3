package filter

import app.media.SyncManager
import ceui.lisa.database.IllustDownloadingEntity
import java.util.function.Predicate

/** Matches the stored downloads that [manager] already holds in memory (the same file). */
class ExcludeFilter(private val manager: SyncManager) : Predicate<IllustDownloadingEntity> {
    override fun test(entry: IllustDownloadingEntity): Boolean =
        manager.entries.any { it.fileName == entry.fileName }
}

package ceui.pixiv.api

/** Syncing kept items with the server. */
interface SyncApi {
    /** One item to sync; [describe] is how the log names it. */
    interface Entry {
        fun describe(): String

        /** Syncs this item for the id [id]. */
        suspend fun sync(id: Long)
    }
}

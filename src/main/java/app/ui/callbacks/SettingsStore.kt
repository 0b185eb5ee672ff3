package app.ui.callbacks

import ceui.lisa.activities.Shaft
import ceui.pixiv.download.config.ConflictPolicy
import ceui.pixiv.download.config.DownloadConfig
import ceui.pixiv.download.config.DownloadPath

/**
 * The download settings as one state (the download folders' config with its conflict policy,
 * kept in MMKV under "download_conflict_policy"), and the cache of file sinks per download path.
 */
class SettingsStore private constructor() {

    /** The settings that the download screens read. */
    data class State(val downloadConfig: DownloadConfig)

    var state: State = State(DownloadConfig(conflictPolicy = readPolicy()))
        private set

    fun setConflictPolicy(policy: ConflictPolicy) {
        Shaft.getPrefs().encode(KEY_POLICY, policy.name)
        state = state.copy(downloadConfig = state.downloadConfig.copy(conflictPolicy = policy))
    }

    companion object {
        private const val KEY_POLICY = "download_conflict_policy"
        private val holder by lazy { SettingsStore() }

        /** File sinks by download path, guarded by synchronizing on the map. */
        @JvmField
        val sinkCache: HashMap<DownloadPath, Any> = HashMap()

        @JvmStatic
        fun getInstance(): SettingsStore = holder

        /** The kept policy; until one is picked, a name that is taken is skipped (a page saved before is not saved again). */
        private fun readPolicy(): ConflictPolicy {
            val name = Shaft.getPrefs().decodeString(KEY_POLICY, ConflictPolicy.SKIP.name)
            return ConflictPolicy.values().firstOrNull { it.name == name } ?: ConflictPolicy.SKIP
        }
    }
}

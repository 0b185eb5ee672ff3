package ceui.pixiv.download.config

/** Download folders: a default rule and one rule per kind of work. */
data class DownloadConfig(
    val defaultRule: DownloadRule = DownloadRule(),
    val categoryRules: Map<WorkCategory, DownloadRule> = emptyMap(),
    val conflictPolicy: ConflictPolicy = ConflictPolicy.SKIP
)

/** Where one kind of download goes. */
data class DownloadRule(val path: DownloadPath = DownloadPath.Default)

/** The kinds of work that can have their own download folder. Image works come first. */
enum class WorkCategory {
    ILLUST,
    MANGA,
    NOVEL
}

/** What a download does when its file already exists. The settings list them in this order. */
enum class ConflictPolicy {
    RENAME,
    OVERWRITE,
    SKIP
}

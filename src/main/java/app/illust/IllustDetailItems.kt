package app.illust

/** The header row (the artwork itself) of illust [illustId]'s detail list. */
data class IllustHeader(val illustId: Long)

/** A section row of illust [illustId]'s detail list, after the author (the first of four). */
data class ProfileLoader(val illustId: Long)

/** A section row of illust [illustId]'s detail list (the second of four). */
data class TaskGroup(val illustId: Long)

/** A section row of illust [illustId]'s detail list (the third of four). */
data class ViewHost(val illustId: Long)

/** A section row of illust [illustId]'s detail list (the fourth of four). */
data class StepLevel(val illustId: Long)

/** Which list of works a works row of the detail list shows. */
enum class ItemLoadCoroutine {
    /** The author's other works. */
    AUTHOR_WORKS,

    /** Works related to the illust. */
    RELATED,
}

/** A works row of the detail list: the works of [section], for the author [userId] ([userName]) where it is AUTHOR_WORKS. */
data class RefreshCallback(val section: ItemLoadCoroutine, val userId: Long = 0L, val userName: String = "")

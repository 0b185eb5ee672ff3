package androidx.lifecycle

import kotlinx.coroutines.launch

/**
 * Several roles behind one name; [kind] selects which. Kind 0 is the components container that
 * component factories (bf.e_2) are given: [d] hands out the component registered for a type.
 */
class c_2(
    @JvmField val kind: Int,
    private val components: Map<bf.s_2, Any?>,
) {

    /** A container of the given components, keyed by their types. */
    constructor(components: Map<bf.s_2, Any?>) : this(0, components)

    /**
     * Kind 8: downloads [selected] novels as [format] on [activity]'s scope, one file each numbered
     * by [positions] of [total]; [onFinished] gets the titles of those that failed.
     */
    constructor(
        activity: androidx.fragment.app.FragmentActivity,
        selected: List<novel.Novel>,
        format: app.download.format.DownloadFormat,
        onFinished: (List<String>) -> Unit,
        positions: Map<Long, Int>,
        total: Int,
        kind: Int,
    ) : this(kind, emptyMap()) {
        activity.lifecycleScope.launch {
            onFinished(app.export.NovelFileWriter(activity, 1).writeAll(selected, format, positions, total))
        }
    }

    /** The component registered for [type]; a type that was never registered fails. */
    fun d(type: bf.s_2): Any? {
        require(components.containsKey(type)) { "No component registered for $type" }
        return components[type]
    }

    companion object {
        /**
         * Saves the text of [novel] as "<id>.txt" in [dir] (the app's files folder when null); the
         * file, or null for no novel.
         */
        @JvmStatic
        suspend fun h(owner: c_2, novel: novel.Novel?, dir: java.io.File?): java.io.File? {
            if (novel == null) return null
            val text = ceui.pixiv.api.PixivApiHolder.getApi().getNovelText(novel.id).novelText.orEmpty()
            val folder = dir ?: ceui.lisa.activities.Shaft.sContext.filesDir
            return kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                java.io.File(folder, "${novel.id}.txt").apply { writeText(text) }
            }
        }
    }
}

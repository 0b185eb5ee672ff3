/*
 * Serializable holder for a novel plus an optional marker that starts at page 1 and is not
 * cancelled.
 */
package ceui.lisa.models

import java.io.Serializable
import novel.Novel

class NovelBundle : Serializable {
    var novel_marker: NovelMarker? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var novel: Novel

    class NovelMarker : Serializable {
        var page = 1
        var isCancelled = false
    }
}

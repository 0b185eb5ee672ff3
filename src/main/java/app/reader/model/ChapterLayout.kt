/*
 * Page element that places a laid-out chapter title vertically and ties it to an absolute
 * character range.
 */
package app.reader.model

import android.text.StaticLayout

data class ChapterLayout(
    val top: Float,
    val bottom: Float,
    val absoluteCharStart: Int,
    val absoluteCharEnd: Int,
    val title: String,
    val layout: StaticLayout,
) : PageElement() {

    /**
     * Prints under the name Chapter, and lists every property including the layout.
     */
    override fun toString(): String =
        "Chapter(top=$top, bottom=$bottom, absoluteCharStart=$absoluteCharStart, " +
            "absoluteCharEnd=$absoluteCharEnd, title=$title, layout=$layout)"
}

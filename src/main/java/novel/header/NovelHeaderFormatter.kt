/*
 * Builds the plain-text header placed before a novel's body. Each field of the preset becomes a
 * labelled line, in preset order, and optional fields appear only when oversea is true. A closing
 * separator line ends the block.
 */
package novel.header

import novel.Novel

object NovelHeaderFormatter {
    private const val SEPARATOR = "—————————————"

    fun formatNovelText(
        novel: Novel,
        preset: HeaderPreset,
        oversea: Boolean,
        seriesIndex: Int?,
        seriesTotal: Int?
    ): String {
        return buildString {
            preset.fields.forEach { field ->
                // Optional fields are only written when the flag is set
                if (oversea || !HeaderField.isOptional(field)) {
                    // A null result drops the field entirely, so it leaves no stray blank lines.
                    formatNovelField(novel, seriesIndex, seriesTotal, field)?.let {
                        append(it)
                        append("\n\n")
                    }
                }
            }
            append(SEPARATOR)
            append("\n")
        }
    }

    private fun formatNovelField(
        novel: Novel,
        seriesIndex: Int?,
        seriesTotal: Int?,
        field: HeaderField
    ): String? = when (field) {
        HeaderField.Title -> "标题：" + (novel.title ?: "")
        HeaderField.Author -> "作者：" + (novel.user?.name ?: "")
        HeaderField.AuthorId -> "作者ID：${novel.user?.id ?: ""}"
        HeaderField.NovelId -> "作品ID：${novel.id}"
        HeaderField.NovelLink -> "作品链接：https://www.pixiv.net/novel/show.php?id=${novel.id}"
        HeaderField.Caption -> {
            // Turns "<br>", "<br/>" and "<br />" into newlines before stripping other tags, so
            // "a<br/><b>b</b>" becomes "a\nb"; a blank result drops the field.
            novel.caption?.replace(Regex("<br\\s*/?>"), "\n")?.replace(Regex("<[^>]*>"), "")?.let {
                if (it.isBlank()) null else "简介：\n$it"
            }
        }
        HeaderField.PublishTime -> "发布时间：" + (novel.publishTime ?: "")
        HeaderField.TextLength -> "字数：${novel.textLength ?: 0}"
        HeaderField.Tags -> {
            // Keeps only non-blank tag names, and drops the field when none remain.
            novel.tags.orEmpty().mapNotNull { it.name?.takeIf(String::isNotBlank) }.takeIf { it.isNotEmpty() }?.let {
                "标签：" + it.joinToString(", ")
            }
        }
        HeaderField.SeriesTitle -> {
            novel.series?.title?.takeIf(String::isNotBlank)?.let { "系列：$it" }
        }
        HeaderField.SeriesIndex -> {
            // Omitted without seriesIndex; a missing total prints "?", e.g. index 3 gives "第 3 / ?
            // 篇".
            seriesIndex?.let {
                "序号：第 $it / ${seriesTotal?.toString() ?: "?"} 篇"
            }
        }
    }
}

/*
 * Turns raw novel text into a flat ReaderItem list, one newline-separated line at a time, then
 * thins blank lines. Each line takes the first case that fits: [newpage]; a line that is exactly a
 * jump tag; a chapter, uploaded-image or artwork-image marker anywhere in it; blank; then text.
 * Text with inline jump tags is split by expandJumpInline. Items keep offsets into the original
 * string, and text bodies go through MarkupRules.
 */
package app.richtext

import app.network.response.NovelTextResponse
import app.reader.model.Chapter
import app.reader.model.ImageItem
import app.reader.model.ItemSpan
import app.reader.model.JumpItem
import app.reader.model.LinkImageItem
import app.reader.model.ReaderItem
import app.reader.model.SpacerItem
import app.reader.model.TextItem

object RichTextParser {

    val UPLOADED_IMAGE_MARKER = Regex("\\[uploadedimage:(\\d+)]")
    /**
     * When the -N suffix is absent, group 2 is an empty string, which later falls back to index 0.
     */
    val PIXIV_IMAGE_MARKER = Regex("\\[pixivimage:(\\d+)(?:-(\\d+))?]")
    /**
     * The lazy match ends at the first ']', so "[chapter:A]B]" yields "A".
     */
    val CHAPTER_MARKER = Regex("\\[chapter:(.+?)]")
    val JUMP_MARKER = Regex("\\[jump:(\\d+)]")
    val QUOTE_MARKS = Regex("['\u2018\u2019]")
    val DIGIT = Regex("\\d")

    /** 解析为通用 ReaderItem 列表（小说格式） */
    @Suppress("ReturnCount")
    fun parse(text: String): List<ReaderItem> {
        if (text.isEmpty()) return emptyList()

        val items = ArrayList<ReaderItem>(128)
        var pos = 0

        for (rawLine in text.split('\n')) {
            val lineStart = pos
            val lineEnd = pos + rawLine.length
            // lineEnd excludes '\n' but counts a trailing '\r': "ab\r\ncd" gives 0..3, and the
            // next line starts at 4.
            pos = lineEnd + 1 // skip '\n'

            val clean = rawLine.trimEnd('\r')

            val trimmed = clean.trim()
            // body strips only leading spaces, tabs and ideographic spaces. Its length gap to
            // clean is the indent width.
            val body = clean.trimStart(' ', '\t', '\u3000')

            // 检测 [newpage] — 页面分隔符
            if (trimmed == "[newpage]") {
                items.add(SpacerItem(lineStart, lineEnd))
                continue
            }

            // Only the jump marker must fill the line. The other markers match anywhere, and the
            // text around them is dropped.
            val jumpMarker = JUMP_MARKER.matchEntire(trimmed)
            val chapterMarker = CHAPTER_MARKER.find(trimmed)
            val uploadedMarker = UPLOADED_IMAGE_MARKER.find(trimmed)
            val pixivMarker = PIXIV_IMAGE_MARKER.find(trimmed)

            when {
                jumpMarker != null -> {
                    items.add(
                        JumpItem(
                            start = lineStart,
                            end = lineEnd,
                            targetLine = jumpMarker.groupValues[1].toIntOrNull() ?: 0
                        )
                    )
                }

                chapterMarker != null -> {
                    var title = (chapterMarker.groupValues.getOrNull(1) ?: "").trim()
                    // 标题含数字时去掉引号
                    if (DIGIT.containsMatchIn(title)) {
                        // "'Act 1'" becomes "Act 1", while "'Prologue'" keeps its quotes.
                        title = QUOTE_MARKS.replace(title, "").trim()
                    }
                    items.add(Chapter(lineStart, lineEnd, title))
                }

                uploadedMarker != null -> {
                    items.add(
                        LinkImageItem(
                            lineStart,
                            lineEnd,
                            uploadedMarker.groupValues[1].toLongOrNull() ?: 0L
                        )
                    )
                }

                pixivMarker != null -> {
                    val artworkId = pixivMarker.groupValues[1].toLongOrNull() ?: 0L
                    // A suffix of -2 gives index 2, and no suffix gives 0.
                    val imageIndex = pixivMarker.groupValues.getOrNull(2)?.toIntOrNull() ?: 0
                    items.add(
                        ImageItem(
                            lineStart,
                            lineEnd,
                            imageIndex,
                            artworkId,
                            false
                        )
                    )
                }

                trimmed.isEmpty() -> {
                    items.add(ItemSpan(lineStart, lineEnd))
                }

                else -> {
                    // The substring test skips the regex when no "[jump:" appears. Whole-line
                    // jumps were already handled above.
                    if (clean.contains("[jump:") && JUMP_MARKER.containsMatchIn(clean)) {
                        // 行内有 [jump:] 标签，拆分成文本段落 + JumpItem
                        expandJumpInline(
                            source = clean,
                            lineStart = lineStart,
                            fallbackLineEnd = lineEnd,
                            output = items
                        )
                    } else {
                        // Two ideographic spaces before text at lineStart 100 give first 2 and
                        // firstLineEnd 102.
                        val first = clean.length - body.length
                        val richText = MarkupRules.parseMarkup(body)
                        items.add(
                            TextItem(
                                start = lineStart,
                                end = lineEnd,
                                firstLineEnd = first + lineStart,
                                text = richText.text,
                                spans = richText.spans
                            )
                        )
                    }
                }
            }
        }

        // 文本后紧跟的第一个空行不输出，其余空行保留
        val merged = ArrayList<ReaderItem>(items.size)
        var lastWasEmpty = false
        for (item in items) {
            if (item is ItemSpan) {
                // Only the first blank directly after a text item is dropped, so [Text, blank,
                // blank] becomes [Text, blank]. Blanks after any non-text item stay.
                if (merged.lastOrNull() is TextItem && !lastWasEmpty) {
                    lastWasEmpty = true
                } else {
                    merged.add(item)
                }
            } else {
                merged.add(item)
                lastWasEmpty = false
            }
        }
        return merged
    }

    /**
     * A null novelText yields an empty list.
     */
    fun parseSource(response: NovelTextResponse): List<ReaderItem> = parse(response.novelText.orEmpty())

    private fun expandJumpInline(
        source: String,
        lineStart: Int,
        fallbackLineEnd: Int,
        output: MutableList<ReaderItem>
    ) {
        var cursor = 0
        var segmentIndex = 0

        for (match in JUMP_MARKER.findAll(source)) {
            // Text before this [jump:] tag
            if (match.range.first > cursor) {
                var before = source.substring(cursor, match.range.first)
                var firstLineEnd = 0
                // Only text before the first tag loses its indentation. Later segments keep it,
                // and their firstLineEnd equals their start.
                if (segmentIndex == 0) {
                    val trimmed = before.trimStart(' ', '\t', '\u3000')
                    firstLineEnd = before.length - trimmed.length
                    before = trimmed
                }
                // A first segment made only of indentation emits nothing.
                if (before.isNotEmpty()) {
                    val richText = MarkupRules.parseMarkup(before)
                    output.add(
                        TextItem(
                            start = lineStart + cursor,
                            end = lineStart + match.range.first,
                            firstLineEnd = firstLineEnd + lineStart + cursor,
                            text = richText.text,
                            spans = richText.spans
                        )
                    )
                }
            }

            // 跳转标签本身
            output.add(
                JumpItem(
                    start = lineStart + match.range.first,
                    end = lineStart + match.range.last + 1,
                    targetLine = match.groupValues[1].toIntOrNull() ?: 0,
                )
            )
            cursor = match.range.last + 1
            segmentIndex++
        }

        // 尾部文本
        if (cursor < source.length) {
            // The tail ends at the raw line end, which still counts a stripped '\r'.
            val after = source.substring(cursor)
            if (after.isNotEmpty()) {
                val richText = MarkupRules.parseMarkup(after)
                output.add(
                    TextItem(
                        start = lineStart + cursor,
                        end = fallbackLineEnd,
                        firstLineEnd = lineStart + cursor,
                        text = richText.text,
                        spans = richText.spans
                    )
                )
            }
        }
    }
}

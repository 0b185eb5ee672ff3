/*
 * Works on detected text blocks given as a center plus a size: it judges whether their text looks
 * Japanese, cuts a padded region out of a bitmap, reorders blocks column by column, and builds
 * blocks from BoundingBox values. Each helper derives edges as center minus or plus half the size,
 * and none keeps state between calls.
 */
package app.callbacks

import android.graphics.Bitmap
import app.ixvero.BoundingBox
import kotlin.math.max
import kotlin.math.min

/**
 * Characters ignored when counting meaningful text in isJapaneseText; whitespace counts as
 * punctuation here.
 */
private val punctuations = setOf(
    '.', '…', '。', ',', '、', ' ', '\n', '\t', '!', '！',
    '?', '？', '~', '〜', '・', '〈', '〉', '《', '》', '「',
    '」', '『', '』', '【', '】', '(', ')', '（', '）', '[',
    ']', '［', '］', '"', '\'', '‘', '’', '“', '”',
)
/**
 * Unlike punctuations, this set has 〔 and 〕 but no whitespace or sentence marks.
 */
val bracketsAndQuotes = setOf(
    '〈', '〉', '《', '》', '「', '」', '『', '』', '【', '】',
    '(', ')', '（', '）', '[', ']', '［', '］', '〔', '〕',
    '"', '\'', '‘', '’', '“', '”',
)

val TextBlock.isJapaneseText: Boolean
    get() {
        val nonPunctuationCount = text.count { it !in punctuations }
        if (nonPunctuationCount == 0
        ) {
            return false
        }
        text.forEach {
            // The first character in any listed block decides the result; characters with no
            // Unicode block are skipped.
            when (Character.UnicodeBlock.of(it) ?: return@forEach) {
                Character.UnicodeBlock.HIRAGANA,
                Character.UnicodeBlock.KATAKANA,
                Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS,
                Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS,
                Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A,
                Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION,
                Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS,
                    -> {
                    // A lone CJK character passes only when both scores reach 0.85.
                    return nonPunctuationCount >= 2 || (horizontalScore >= 0.85f && verticalScore >= 0.85f)
                }

                else -> Unit
            }
        }
        return false
    }

fun Bitmap.cropBlock(block: TextBlock): Bitmap =
    block.run {
        // Padding is 4% of the shorter side, at least 2 px: a 100×30 block gives 1.2, truncated to
        // 1, raised to 2; a 200×100 block gives 4.
        val estimatedEndPadding = (min(width, height) * 0.04f).toInt()
            .coerceAtLeast(2).toFloat()
        val left = (centerX - (width / 2f) - estimatedEndPadding)
            .toInt().coerceIn(0, this@cropBlock.width - 1)
        val top = (centerY - (height / 2f) - estimatedEndPadding)
            .toInt().coerceIn(0, this@cropBlock.height - 1)
        // Clamping right above left, and bottom above top, keeps the crop at least 1 px wide and
        // tall even for blocks lying outside the bitmap.
        val right = (centerX + (width / 2f) + estimatedEndPadding)
            .toInt().coerceIn(left + 1, this@cropBlock.width)
        val bottom = (centerY + (height / 2f) + estimatedEndPadding)
            .toInt().coerceIn(top + 1, this@cropBlock.height)
        Bitmap.createBitmap(this@cropBlock, left, top, right - left, bottom - top)
    }

val ArrayList<TextBlock>.groupedIntoColumns: List<TextBlock>
    get() = let { blocks ->
        if (blocks.size <= 1) {
            return@let blocks
        }
        val columns = mutableListOf<MutableList<TextBlock>>()
        // Blocks are scanned by centerX, and each one either extends the last column or starts a
        // new one, so only the latest column is ever compared.
        blocks.sortedBy { it.centerX }.forEach { block ->
            val previousColumn = columns.lastOrNull()
            if (previousColumn == null) {
                columns.add(mutableListOf(block))
                return@forEach
            }
            // A block joins the current column when its left edge lies left of the column's rightmost right edge.
            val hasHorizontalOverlap =
                block.centerX - block.width / 2f < previousColumn.maxOf { it.centerX + it.width / 2f }
            // For example, a column spanning 5 to 15 takes a block whose left edge is 10 but not
            // one whose left edge is 28.
            if (hasHorizontalOverlap) {
                previousColumn.add(block)
                return@forEach
            }
            columns.add(mutableListOf(block))
        }
        return@let columns.fold<MutableList<TextBlock>, MutableList<TextBlock>>(mutableListOf()) { acc, column ->
            acc.addAll(column.sortedBy { -it.centerY })
            return@fold acc
        }
    }

/**
 * Uses 0.8% of the block height with a floor of 8: height 2000 gives 16, height 500 gives 8.
 */
fun estimateFontSize(blockHeight: Int) =
    max(blockHeight * 0.008f, 8f)

fun BoundingBox.toTextBlock(): TextBlock =
    run {
        TextBlock(
            text = "",
            centerX = cX,
            centerY = cY,
            width = sizeX,
            height = sizeY,
            // Blocks noticeably taller than wide are marked as vertical text.
            linesCount = if (sizeY > 1.2f * sizeX) 1 else 0,
            horizontalScore = angle,
            lines = listOf(
                (cX - (sizeX / 2f)) to (cY - (sizeY / 2f)),
                (cX + (sizeX / 2f)) to (cY - (sizeY / 2f)),
                (cX + (sizeX / 2f)) to (cY + (sizeY / 2f)),
                (cX - (sizeX / 2f)) to (cY + (sizeY / 2f)),
            ),
            verticalScore = 1.0f,
        )
    }

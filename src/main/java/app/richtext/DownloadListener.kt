package app.richtext

import android.text.TextPaint

/**
 * The reader's text style: the paints for body text and chapter titles, the colours, and the
 * spacing (in pixels) between and around the blocks.
 */
data class DownloadListener(
    val bodyPaint: TextPaint,
    val labelPaint: TextPaint,
    val lineSpacing: Float,
    val indent: Float,
    val gap: Float,
    val inset: Float,
    val rightInset: Float,
    val linkColor: Int,
    val highlightColor: Int,
    val placeholderColor: Int,
    val dividerColor: Int,
)

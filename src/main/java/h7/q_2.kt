package h7

import android.text.TextPaint

/** The paints and metrics that the reader lays its pages out and draws them with. */
class q_2(
    @JvmField val bodyPaint: TextPaint,
    @JvmField val titlePaint: TextPaint,
    @JvmField val subtitlePaint: TextPaint,
    @JvmField val paragraphSpacing: Float,
    @JvmField val lineHeightPx: Float,
    @JvmField val horizontalMarginPx: Float,
    @JvmField val firstLineIndent: Int,
    @JvmField val verticalMargin: Int,
    @JvmField val accentColor: Int,
    @JvmField val selectionColor: Int,
    @JvmField val highlightColor: Int,
    @JvmField val backgroundColor: Int,
    @JvmField val dividerColor: Int,
    @JvmField val secondaryColor: Int,
    @JvmField val linkColor: Int,
    @JvmField val titleTopGap: Float,
    @JvmField val titleBottomGap: Float,
)

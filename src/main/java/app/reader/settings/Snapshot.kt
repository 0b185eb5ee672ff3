package app.reader.settings

import app.reader.model.FlipMode
import app.reader.model.ImagePlacement
import app.reader.model.ImageScaleMode

/** 阅读器设置快照 */
data class Snapshot(
    val fontSizeSp: Int,
    val lineSpacing: Float,
    val paragraphSpacingLines: Float,
    val horizontalMarginDp: Int,
    val verticalMarginDp: Int,
    val firstLineIndent: Int,
    val letterSpacing: Float,
    val boldText: Boolean,
    val fontId: String,
    val fontWeight: Int,
    val themeId: String,
    val customThemeId: Int,
    val followSystemDarkMode: Boolean,
    val backgroundImagePath: String?,
    val flipMode: FlipMode,
    val imagePlacement: ImagePlacement,
    val imageScaleMode: ImageScaleMode
)

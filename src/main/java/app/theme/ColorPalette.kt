package app.theme

/**
 * The colours that themed views are drawn from: the theme's colorPrimary and whether the app is in
 * night mode.
 */
data class ColorPalette(
    val primaryColor: Int,
    val isNightMode: Boolean,
)

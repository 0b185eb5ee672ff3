package app.theme

/** The palette of themed views (the theme's colorPrimary and night mode): [theme.ArtworkPalette]. */
typealias ColorPalette = theme.ArtworkPalette

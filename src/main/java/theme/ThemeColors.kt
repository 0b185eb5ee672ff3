package theme

/** A context's theme colors: its primary color and whether it is in night mode. */
data class ThemeColors(val primaryColor: Int, val isNight: Boolean)

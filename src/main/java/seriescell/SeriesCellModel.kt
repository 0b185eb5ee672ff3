package seriescell

/**
 * What a series cell (cell_series_v3) shows: its texts, cover and avatar, the rank badge number
 * and the button text where it has them; with an [errorMessage] the cell shows only that.
 * [highlighted] colours the status in the theme's highlight.
 */
data class SeriesCellModel(
    val title: String? = null,
    val subtitle: String? = null,
    val status: String? = null,
    val footer: String? = null,
    val coverUrl: String = "",
    val avatarUrl: String = "",
    val badgeNumber: Int? = null,
    val buttonText: String? = null,
    val highlighted: Boolean = false,
    val errorMessage: String? = null,
)

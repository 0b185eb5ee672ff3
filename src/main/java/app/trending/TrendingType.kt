package app.trending

/** Which list of popular works a hot-works screen shows, by its saved name. */
enum class TrendingType {
    TRENDING,
}

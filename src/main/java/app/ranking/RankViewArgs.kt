package app.ranking

/** The argument of a ranking view page: the kind of work that it ranks ("illust" by default). */
data class RankViewArgs(val rankType: String)

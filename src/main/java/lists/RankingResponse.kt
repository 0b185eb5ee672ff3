package lists

import app.network.response.Illust

/** A response listing works, in the order shown. */
class RankingResponse(val displayList: List<Illust>)

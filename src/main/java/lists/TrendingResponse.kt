package lists

import app.network.response.Illust

/** A response listing authors, in the order shown. */
class TrendingResponse(val displayList: List<Illust.User>)

package response

import app.network.response.Illust

/** A response listing works. */
class ListResponse(val items: List<Illust>)

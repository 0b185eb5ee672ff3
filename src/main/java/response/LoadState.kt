package response

import app.network.response.Illust

/** A response listing translators. */
class LoadState(val items: List<Illust.User>)

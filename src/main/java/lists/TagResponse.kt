package lists

import app.network.response.Illust

/** A response listing tags, in the order shown. */
class TagResponse(val displayList: List<Illust.Tag>)

package lists

import app.network.response.Illust

/** A response listing users, in the order shown. */
class UserListResponse(val displayList: List<Illust.User>)

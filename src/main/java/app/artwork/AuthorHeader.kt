package app.artwork

import app.network.response.Illust

/** The author row of an artwork's detail list. */
data class AuthorHeader(val user: Illust.User)

package app.tags

import app.network.response.Illust

/** A list item that shows one tag of a work. */
data class TaggedItem(val tag: Illust.Tag)

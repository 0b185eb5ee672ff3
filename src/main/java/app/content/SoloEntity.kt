package app.content

import java.io.Serializable

/** One item sent on its own to a page ("content" of the page broadcasts): its [title]. */
data class SoloEntity(val title: String? = null) : Serializable

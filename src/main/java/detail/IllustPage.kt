package detail

/** One artwork's detail page, by the illust's id. */
class IllustPage(private val illustId: Long) {
    fun illustId(): Long = illustId
}

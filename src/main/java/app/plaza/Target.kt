package app.plaza

/** The attachments row of the plaza compose screen ([Payload] shown). */
interface Target {
    val items: MutableList<Any?>
    var thumbUrls: List<String>
    var enabled: Boolean

    fun notifyDataSetChanged()
}

package app.network.response

/** A web link in a response: its title ([c]) and its address ([d]), either may be missing. */
class e0_2(private val title: String?, private val url: String?) {
    fun c(): String? = title

    fun d(): String? = url
}

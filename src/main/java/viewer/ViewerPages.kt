package viewer

/** The pages that the viewer pages through (their addresses). */
class ViewerPages(val urls: List<String>) {
    val count: Int get() = urls.size
}

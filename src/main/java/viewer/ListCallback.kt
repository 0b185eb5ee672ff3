package viewer

/** What a viewer page's menu acts on: kind 0 is the list of works that the pager shows. */
class ListCallback(val kind: Int, val items: List<*>)

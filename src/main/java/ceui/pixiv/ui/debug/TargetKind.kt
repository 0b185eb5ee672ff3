package ceui.pixiv.ui.debug

/** What a network test target serves: the web API, the image host or the site's web pages. */
enum class TargetKind {
    API,
    IMAGE,
    WEB,
}

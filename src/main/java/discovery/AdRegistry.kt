package discovery

/** The discovery feed's sources: the web API page that it reads. */
class AdRegistry(val url: String = "v1/illust/ranking?mode=day")

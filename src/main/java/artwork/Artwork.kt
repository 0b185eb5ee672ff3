package artwork

import app.network.response.Illust
import java.io.Serializable

/** A work as the viewer's pages and menus hand it on. */
class Artwork(val illust: Illust?) : Serializable

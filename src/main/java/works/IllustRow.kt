package works

import app.network.response.Illust

/** A row of an illust list: the [illust] it shows. */
data class IllustRow(val illust: Illust)

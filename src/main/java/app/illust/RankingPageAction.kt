package app.illust

import ceui.pixiv.db.mirror.MirrorEntry

/** What a bookmark shelf page is asked to do. */
sealed class RankingPageAction {

    /** Show the shelf's works that carry the tags of [entry]: all of them when [matchAll], else any one. */
    class OpenRanking(val matchAll: Boolean, val entry: MirrorEntry) : RankingPageAction()
}

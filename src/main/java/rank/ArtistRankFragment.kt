package rank

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ArtistSectionBinding
import app.illust.ClickableBindingCell
import app.illust.RowHolder
import app.network.base.FeedViewModel
import app.network.base.lazyFeedViewModel
import ceui.lisa.activities.UActivity
import ceui.lisa.utils.SettingsSaver
import ceui.pixiv.pshaft.R
import com.bumptech.glide.Glide
import feed.ArtistRankItem
import feed.BaseFeedFragment

/**
 * The artist ranking of the app's server ([RankRepository], its rows made by the first-commit
 * ArtistRankSuspend): each ranked artist with the titles of their ranked works; a tap opens the
 * artist's page.
 */
class ArtistRankFragment : BaseFeedFragment(R.layout.fragment_feed) {

    private val feed by lazyFeedViewModel(String::class.java, false) { RankRepository() }

    override fun createViewModel(): FeedViewModel<*> = feed

    override fun createRenderers(): List<*> = listOf(ClickableBindingCell(::ArtistRankHolder))
}

/** A row of the artist ranking (section_v3_artist): avatar, name, @account and the ranked works' titles. */
class ArtistRankHolder private constructor(private val views: ArtistSectionBinding) : RowHolder<ArtistRankItem>(views.root) {

    constructor(parent: ViewGroup) : this(ArtistSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    init {
        // Following is on the artist's page, which a tap opens.
        views.followButton.visibility = View.GONE
    }

    override fun bind(item: ArtistRankItem) {
        val user = item.data.user
        views.artistName.text = user.name
        views.artistHandle.text = user.account?.let { "@$it" }
        views.artistBio.text = item.data.works.mapNotNull { it.title }.joinToString(" · ")
        Glide.with(views.avatar).load(SettingsSaver.avatarSource(user)).into(views.avatar)
    }

    override fun onClick(item: ArtistRankItem) {
        root.context.startActivity(Intent(root.context, UActivity::class.java).putExtra("user id", item.data.user.id))
    }
}

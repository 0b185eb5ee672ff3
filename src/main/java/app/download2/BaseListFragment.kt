package app.download2

import app.network.base.FeedViewModel
import app.network.base.RefreshableFragment

/**
 * List screen whose subclass names its model through [feedViewModel].
 */
abstract class BaseListFragment(layoutId: Int) : RefreshableFragment(layoutId) {

    abstract fun feedViewModel(): FeedViewModel<*>

    override fun getViewModel(): FeedViewModel<*> = feedViewModel()
}

package app.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.network.base.FeedViewModel
import app.network.base.ProfileCell

/**
 * Gets a fragment's [FeedViewModel] from its ViewModelStore (made from [source] the first time),
 * so that the list survives a configuration change.
 */
class LazyFeedInit(
    private val fragment: Fragment,
    private val holdingClass: Class<*>,
    private val source: () -> ProfileCell<*>,
    private val autoLoad: Boolean,
) : () -> FeedViewModel<*> {

    override fun invoke(): FeedViewModel<*> {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                FeedViewModel(source() as ProfileCell<Any?>, autoLoad, holdingClass) as T
        }
        return ViewModelProvider(fragment, factory)["feed:" + holdingClass.name, FeedViewModel::class.java]
    }
}

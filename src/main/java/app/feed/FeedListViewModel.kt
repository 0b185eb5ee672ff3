package app.feed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * The newest novels of the followed users: its argument "show_toolbar" (true when absent) says
 * whether it shows its toolbar; the restrict it lists is kept in its [FilterStateHolder].
 */
class FeedListViewModel : Fragment() {

    @JvmField
    val filterStateLazy: Lazy<FilterStateHolder> =
        lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this)[FilterStateHolder::class.java] }

    val showToolbar: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE) { SettingsSupplier(this, 0).c() }

    /** The list's pages. */
    val source: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE) { SettingsSupplier(this, 1).c() }
}

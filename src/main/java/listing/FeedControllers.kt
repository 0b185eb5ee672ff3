package listing

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Gives a screen its [FeedController], kept in the fragment's ViewModelStore. */
object FeedControllers {

    /**
     * A lazy controller for [fragment]; on first use its source is taken from [sourceSupplier]
     * (a [FeedController.Source]).
     */
    @JvmStatic
    fun lazyController(
        fragment: Fragment,
        keyType: Class<*>,
        autoLoad: Boolean,
        sourceSupplier: () -> Any?,
    ): Lazy<FeedController> = lazy(LazyThreadSafetyMode.NONE) {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = FeedController(keyType, autoLoad) as T
        }
        val controller = ViewModelProvider(fragment, factory)[FeedController::class.java]
        controller.attach(sourceSupplier() as FeedController.Source)
        controller
    }
}

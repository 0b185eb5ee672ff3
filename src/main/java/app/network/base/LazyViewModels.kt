@file:JvmName("LazyViewModels")

package app.network.base

import androidx.fragment.app.Fragment
import app.fragments.LazyFeedInit
import java.util.WeakHashMap

/** 以弱引用为键的登记表。 */
val weakRegistry = WeakHashMap<Any, Any>()

/**
 * 以 [LazyThreadSafetyMode.NONE] 懒创建 Fragment 所用的 FeedViewModel。
 */
fun Fragment.lazyFeedViewModel(
    holdingClass: Class<*>,
    autoLoad: Boolean,
    source: () -> ProfileCell<*>,
) = lazy(LazyThreadSafetyMode.NONE, LazyFeedInit(this, holdingClass, source, autoLoad))

package insetsdispatch

import androidx.core.graphics.Insets

/** A group of views that take insets. */
class InsetsGroup(val entries: List<Any?>)

/** Watches window insets for its [groups]; the last seen values skip unchanged dispatches. */
class InsetsObserver(val groups: List<Any?>) {
    var lastInsets: Insets? = null
    var lastStableInsets: Insets? = null
}

package app.coroutines

import androidx.fragment.app.Fragment

/**
 * A page whose arguments carry its "data type" (read through [TypeProvider] kind 0) and a "text",
 * which [textLazy] reads once, on first use ([TypeProvider] kind 1 converts it for display).
 */
class ChatFrame : Fragment() {
    @JvmField
    val textLazy: Lazy<String?> = lazy { requireArguments().getString("text") }
}

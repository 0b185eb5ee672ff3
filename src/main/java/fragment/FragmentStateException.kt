/*
 * A RuntimeException that carries the Fragment it concerns plus an optional message.
 */
package fragment

import androidx.fragment.app.Fragment

class FragmentStateException(
    val fragment: Fragment,
    message: String?
) : RuntimeException(message)

/*
 * Builds view models scoped to the fragment's activity, so the fragment shares one instance with
 * anything else on that activity. Kind 0 returns the DefaultStateViewModel itself; any other kind
 * wraps that same instance in a ViewModelHolder.
 */
package app.solbetor

import androidx.lifecycle.ViewModelProvider
import app.emoji.DefaultStateViewModel
import rank.ViewModelHolder

internal class ViewModelFactory(
    private val owner: SolbeTorFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // requireActivity throws if the fragment is not attached, so invoke must run after
                // attachment.
                val activity = owner.requireActivity()
                ViewModelProvider(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory,
                    activity.defaultViewModelCreationExtras,
                )[DefaultStateViewModel::class.java]
            }
            else -> {
                val activity = owner.requireActivity()
                ViewModelHolder(
                    ViewModelProvider(
                        activity.viewModelStore,
                        activity.defaultViewModelProviderFactory,
                        activity.defaultViewModelCreationExtras,
                    )[DefaultStateViewModel::class.java],
                )
            }
        }
    }
}

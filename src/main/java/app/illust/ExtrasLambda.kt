/*
 * Returns one of two objects read from a lazily resolved owner, chosen by the fixed index given at
 * construction. The owner is resolved only when the object is invoked, never at construction. Even
 * indices from 0 to 28 yield the owner's view model store. Any other index, including negatives
 * and values above 28, yields creation extras.
 */
package app.illust

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Supplies the owner's view model store for even indices and its default creation extras for odd ones.
class ExtrasLambda(val ownerLazy: Lazy<ViewModelStoreOwner>, val index: Int) : () -> Any {
    /**
     * Each branch reads ownerLazy.value itself, so the owner is resolved only inside the branch
     * that is selected. Example: index 4 matches its own branch and returns the store, and 5
     * returns extras. Index 30 matches no numbered branch and reaches else, so it returns extras
     * although it is even.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> ownerLazy.value.viewModelStore
            1 -> {
                val owner = ownerLazy.value
                // The owner is held in a local val so the is-check can smart cast it, which a
                // second read of ownerLazy.value would not allow.
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    // An owner without a default factory gets CreationExtras.Empty, so this branch
                    // still returns a CreationExtras instance.
                    CreationExtras.Empty
                }
            }
            // Indices 2 to 27 repeat the pattern of 0 and 1 pair by pair, so editing one branch
            // changes the result for that single index only.
            2 -> ownerLazy.value.viewModelStore
            3 -> {
                val owner = ownerLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
            4 -> ownerLazy.value.viewModelStore
            5 -> {
                val owner = ownerLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
            6 -> ownerLazy.value.viewModelStore
            7 -> {
                val owner = ownerLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
            8 -> ownerLazy.value.viewModelStore
            9 -> {
                val owner = ownerLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
            10 -> ownerLazy.value.viewModelStore
            11 -> {
                val owner = ownerLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
            12 -> ownerLazy.value.viewModelStore
            13 -> {
                val owner = ownerLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
            14 -> ownerLazy.value.viewModelStore
            15 -> {
                val owner = ownerLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
            16 -> ownerLazy.value.viewModelStore
            17 -> {
                val owner = ownerLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
            18 -> ownerLazy.value.viewModelStore
            19 -> {
                val owner = ownerLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
            // when takes the first matching branch, and since each constant appears once,
            // reordering the numbered branches does not change which one runs.
            20 -> ownerLazy.value.viewModelStore
            21 -> {
                val owner = ownerLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
            22 -> ownerLazy.value.viewModelStore
            23 -> {
                val owner = ownerLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
            24 -> ownerLazy.value.viewModelStore
            25 -> {
                val owner = ownerLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
            26 -> ownerLazy.value.viewModelStore
            27 -> {
                val owner = ownerLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
            // 28 is the highest index that returns the store; no index above it does.
            28 -> ownerLazy.value.viewModelStore
            else -> {
                // Reached by every odd index from 29 up, by even values above 28 and by negatives,
                // for example -2 or 30, all of which return extras.
                val owner = ownerLazy.value
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
        }
    }
}

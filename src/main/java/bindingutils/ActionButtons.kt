package bindingutils

import bindings.ActionsBinding

/** Draws a work's action buttons row. */
object ActionButtons {

    /**
     * Shows the bookmark state: the row (and so each of its buttons) is activated when the work
     * is bookmarked, that is when [unbookmarked] is false.
     */
    @JvmStatic
    fun render(binding: ActionsBinding, unbookmarked: Boolean) {
        binding.getRoot().isActivated = !unbookmarked
    }
}

package app.search

/**
 * Base of the search filter dialogs: a dialog that takes most of the screen width and is tinted
 * by the theme's colours ([themeColors]).
 */
abstract class BaseFilterDialog : BaseDialogFragment() {

    override fun getDialogWidthFraction(): Float = 0.9f
}

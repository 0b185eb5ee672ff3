package immersive

/** Holds the window's insets controller ([impl], a WindowInsetsControllerCompat) for the immersive toggle. */
class InsetsController(val impl: Any?)

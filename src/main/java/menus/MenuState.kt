package menus

/** Whether the reader's menu is open. */
data class MenuState(val open: Boolean)

package app.compat

/**
 * Receives the drawer's touch moves from a [ceui.lisa.view.DrawerLayoutViewPager]: the one that
 * the pager holds is a [SheetHost] whose target is the MainActivity, and the pager hands each move
 * to that activity's drawer.
 */
interface ChatFrame

package ceui.lisa.adapters

/**
 * Marks a handler that an adapter may be given as its listener; the app's handlers that carry it
 * (InsetsDismissHandler) are reached through their other interfaces.
 */
interface AdapterListener

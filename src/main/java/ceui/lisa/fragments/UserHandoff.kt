package ceui.lisa.fragments

/** Users handed from one screen to the next, so that the next one shows them without loading. */
class UserHandoff(@JvmField val items: List<Any?>)

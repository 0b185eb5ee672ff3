package banner2

import context.AppContext

/**
 * The banner's action was tapped; [deepLink] is the action's deep link, if any.
 * */
data class ActionItem(val id: String, val deepLink: String?) : AppContext() {
    // The action key is never set, so its slot in the hash stays zero.
    override fun hashCode(): Int = id.hashCode() * 961 + (deepLink?.hashCode() ?: 0)

    /**
     * 961 is 31 × 31. An id hashing to 1 with a null deepLink gives 961. equals still compares
     * only id and deepLink.
     */
    override fun toString(): String = "Action(id=$id, actionKey=null, deepLink=$deepLink)"
}

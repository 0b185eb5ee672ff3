package banner2

import media.MediaUriResolver

/**
 * The banner was replaced by the banner with the id [byId].
 * */
data class ReplacedById(val byId: String) : MediaUriResolver() {
    /**
     * Log text reads Replaced(...). Equality and hashing are still the data-class ones over byId.
     */
    override fun toString(): String = "Replaced(byId=$byId)"
}

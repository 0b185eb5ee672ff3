package banner2

import context.AppContext
import media.MediaUriResolver

/**
 * The banner has been dismissed; [reason] tells why.
 * */
data class Dismissed(val id: String, val reason: MediaUriResolver) : AppContext()

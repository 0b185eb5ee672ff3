package holders

/** The change payload of a row whose contents are unchanged: it rebinds in place. */
object PayloadMarker

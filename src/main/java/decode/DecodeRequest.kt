package decode

/** A decode of the image at [target]. */
class DecodeRequest(@JvmField val target: Target) {
    /** Where the image to decode is: its uri as a string. */
    class Target(@JvmField val uriString: String)
}

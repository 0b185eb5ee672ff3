package viewer

/** The third of a zoom viewer's image that a tap landed in. */
enum class TapZone {
    Left,
    Center,
    Right,
}
